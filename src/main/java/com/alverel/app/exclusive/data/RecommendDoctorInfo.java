package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * A doctor recommended for a condition or a solar term; docCode opens his page.
 */
public class RecommendDoctorInfo implements Serializable {

    private String docCode;
    private String name;
    private String avatar;
    private String jobTitle;
    private String department;
    private String hospital;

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

    public String getDepartment() {
        return department;
    }

    public String getHospital() {
        return hospital;
    }
}
