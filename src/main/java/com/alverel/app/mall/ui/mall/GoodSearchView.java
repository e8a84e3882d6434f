/*
 * Receives the hot words once the search presenter has loaded them successfully.
 */
package com.alverel.app.mall.ui.mall;

import com.alverel.app.mall.ui.order.bean.GoodSearchHistoryWordBean;

import java.util.List;

public interface GoodSearchView {

    void showHotWords(List<GoodSearchHistoryWordBean> hotWords);
}
