/*
 * Read-only physician entry with code, name, avatar address and job title; it is Serializable.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * A physician of the regimen home.
 */
public class PhysicianListBean implements Serializable {

    /**
     * A text code identifies the physician, not a numeric id.
     */
    private String docCode;
    private String name;
    private String avatar;
    private String jobTitle;

    public String getDocCode() {
        return docCode;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJobTitle() {
        return jobTitle;
    }
}
