/*
 * Holds one heading of the title tree: a Title string and a Value list of child items, each with
 * its own Title; both getters may return null.
 */
package com.alverel.app.mine.data;

import java.util.List;

/**
 * 我的服务列表-第二层item
 */

public class MyServiceListRetTitleListBean {

    /**
     * Title : 门诊服务
     * Value : [{"Title":"门诊服务"}]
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
