package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * One of the nine constitutions (九种体质), passed to the illustration screen.
 */
public class NineCorporeityInfoBean implements Serializable {

    private int id;
    private String name;
    private String icon;
    private String summary;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSummary() {
        return summary;
    }
}
