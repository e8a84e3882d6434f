package com.alverel.app.exclusive.data;

import java.util.List;

/**
 * 穴位保健: an acupoint, with the ways to find and to press it (methodList).
 */
public class AcupunctureInfo {

    private String icon;
    private String name;
    private String description;
    private String content;
    private List<AcupunctureMethodList> methodList;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public List<AcupunctureMethodList> getMethodList() {
        return methodList;
    }
}
