package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * A physician (api/physician/list). homePageDisplay 1 puts the doctor on the home page.
 */
public class CloudDoctorInfoBean implements Serializable {

    private String name;
    private String avatar;
    private String jobTitle;
    private int homePageDisplay;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getHomePageDisplay() {
        return homePageDisplay;
    }
}
