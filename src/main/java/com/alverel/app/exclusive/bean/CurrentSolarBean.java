package com.alverel.app.exclusive.bean;

import java.io.Serializable;

/**
 * The solar term of today: date is the day it began, e.g. "12月7日".
 */
public class CurrentSolarBean implements Serializable {

    private String id;
    private String name;
    private String icon;
    private String feature;
    private String date;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getFeature() {
        return feature;
    }

    public String getDate() {
        return date;
    }
}
