/*
 * Holds one picture-list item with a single Title string, returned as set.
 */
package com.alverel.app.mine.data;

/**
 * 我的服务信息第二层第二个item（独立的类型）
 */

public class MyServiceListRetPicurlList {

    /**
     * Title : 主任医生
     */

    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
