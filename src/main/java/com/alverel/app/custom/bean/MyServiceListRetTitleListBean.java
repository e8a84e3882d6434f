/*
 * Serializable titled group of MyServiceListRetTitleValueList entries. getTitle turns null into ""
 * and getValue turns null into a new empty list that is not stored back.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyServiceListRetTitleListBean implements Serializable {

    private String Title;
    /**
     * While Value is null, items added to the list returned by getValue have no lasting effect;
     * call setValue instead.
     */
    private List<MyServiceListRetTitleValueList> Value;


    public String getTitle() {
        return Title == null ? "" : Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<MyServiceListRetTitleValueList> getValue() {
        return Value == null ? new ArrayList<>() : Value;
    }

    public void setValue(List<MyServiceListRetTitleValueList> value) {
        Value = value;
    }
}
