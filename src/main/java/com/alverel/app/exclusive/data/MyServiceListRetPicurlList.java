/*
 * Holds a single Title string, which is returned as stored and is null until it is set.
 */
package com.alverel.app.exclusive.data;

public class MyServiceListRetPicurlList {
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }


}
