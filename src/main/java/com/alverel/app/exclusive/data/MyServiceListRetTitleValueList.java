/*
 * Holds one Title string, the element type of the Value list in MyServiceListRetTitleListBean.
 */
package com.alverel.app.exclusive.data;

public class MyServiceListRetTitleValueList {
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
