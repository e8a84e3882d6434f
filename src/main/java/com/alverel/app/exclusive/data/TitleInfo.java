package com.alverel.app.exclusive.data;

/**
 * The title of a section in a list.
 */
public class TitleInfo {

    private String title;

    public TitleInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
