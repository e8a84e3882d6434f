/*
 * Serializable single-title entry used inside MyServiceListRetTitleListBean; unlike that class,
 * its getTitle returns null unchanged.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;

public class MyServiceListRetTitleValueList implements Serializable {

    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
