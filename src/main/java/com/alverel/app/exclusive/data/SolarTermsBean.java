package com.alverel.app.exclusive.data;

/**
 * One of the 24 solar terms in the list; date is the day it begins, e.g. "2月4日".
 */
public class SolarTermsBean {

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
