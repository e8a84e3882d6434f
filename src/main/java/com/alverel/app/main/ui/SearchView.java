/*
 * Contract for the search screen: one callback takes a full search result and another takes a
 * plain goods list.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.GoodsInfo;
import com.alverel.app.main.bean.SearchResultBean;

import java.util.List;

public interface SearchView extends BaseView2 {
    void showSearchResult(SearchResultBean bean);
    void showGoods(List<GoodsInfo> list);
}
