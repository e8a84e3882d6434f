package com.alverel.app.exclusive.data;

/**
 * One way to work an acupoint: how to find it, or how to press it.
 */
public class AcupunctureMethodList {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
