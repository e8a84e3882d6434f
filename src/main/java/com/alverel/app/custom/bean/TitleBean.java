/*
 * Serializable holder of one text value, given at construction and replaceable through setText.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;

public class TitleBean implements Serializable {

    private String Text;

    public TitleBean(String text) {
        this.Text=text;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }
}
