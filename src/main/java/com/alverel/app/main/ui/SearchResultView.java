/*
 * Receives search results from SearchResultPresenter, plus loading calls inherited from BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.SearchResultBean;

public interface SearchResultView extends BaseView2 {
    void showSearchResult(SearchResultBean data);
}
