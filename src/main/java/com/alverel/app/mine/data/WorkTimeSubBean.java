/*
 * Wraps a single Value string whose getter returns "" in place of null.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

public class WorkTimeSubBean implements Serializable {
    private String Value;

    public String getValue() {
        return Value==null ? "" : Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
