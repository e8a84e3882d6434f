/*
 * Keeps a list of past search strings; getHistorySearch returns a new empty list, not stored in
 * the bean, when none has been set.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 存储查询历史记录
public class GoodSearchHistoryBean implements Serializable {


    private List<String> historySearch;

    public List<String> getHistorySearch() {
        return historySearch == null ? new ArrayList<>() : historySearch;
    }

    public void setHistorySearch(List<String> historySearch) {
        this.historySearch = historySearch;
    }
}
