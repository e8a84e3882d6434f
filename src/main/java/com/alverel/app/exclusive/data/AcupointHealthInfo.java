package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * A list entry with a picture: an acupoint on the regimen home; a doctor, department or
 * service in the famous-doctor and service lists.
 */
public class AcupointHealthInfo implements Serializable {

    private int id;
    private String name;
    private String icon;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }
}
