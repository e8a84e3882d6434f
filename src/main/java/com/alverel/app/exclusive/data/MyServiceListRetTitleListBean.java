/*
 * Pairs a Title with a Value list of MyServiceListRetTitleValueList entries, each with its own
 * title. Both getters return the stored values, so an absent list is null.
 */
package com.alverel.app.exclusive.data;

import java.util.List;

public class MyServiceListRetTitleListBean {
    /**
     * Title :
     * Value : []
     */

    private String Title;
    private List<MyServiceListRetTitleValueList> Value;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public List<MyServiceListRetTitleValueList> getValue() {
        return Value;
    }

    public void setValue(List<MyServiceListRetTitleValueList> Value) {
        this.Value = Value;
    }

}
