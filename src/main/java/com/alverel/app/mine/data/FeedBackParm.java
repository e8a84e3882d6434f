package com.alverel.app.mine.data;

/**
 * 意见反馈: the text the member sends.
 */
public class FeedBackParm {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
