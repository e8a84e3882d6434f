/*
 * Pairs a time-slot label with its time text. Both getters turn a null field into an empty string,
 * while toString prints the raw fields, so an unset one appears as null there.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

public class WorkStatusInfo implements Serializable {

    private String Title;// 标签,何种时间(如上午)
    private String Value;// 具体时间(如8:15-9:00)

    @Override
    public String toString() {
        return "WorkStatusInfo{" +
                "Title='" + Title + '\'' +
                ", Value='" + Value + '\'' +
                '}';
    }

    public String getTitle() {
        return Title == null ? "" : Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getValue() {
        return Value == null ? "" : Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
