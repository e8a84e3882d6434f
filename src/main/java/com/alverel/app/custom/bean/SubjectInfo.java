/*
 * Serializable title and URL pair; both getters return the stored value, so an unset field comes
 * back as null.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;

public class SubjectInfo implements Serializable{

    private String Title;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
