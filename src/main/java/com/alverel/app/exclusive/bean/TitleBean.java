/*
 * Serializable holder for a single text value, set by the constructor or by setText.
 */
package com.alverel.app.exclusive.bean;

import java.io.Serializable;

public class TitleBean implements Serializable {
    private String Text;

    public TitleBean(String text) {
        Text = text;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
