/*
 * Holds one title and value string pair; both accessors store and return the strings unchanged,
 * and each is null until set.
 */
package com.alverel.app.mine.model;

public class WorkStatusInfo {

    private String Title;
    private String Value;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
