/*
 * Pairs a column title with its link; both getters return the stored strings unchanged, so either
 * may be null if never set.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * Description: 专栏
 */
public class SubjectInfo implements Serializable {

    private String Title;// 标题
    private String Url;// 链接

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
