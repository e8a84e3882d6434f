package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * 饮食禁忌: a food to avoid.
 */
public class DietTabooItemListBean implements Serializable {

    private String name;

    public String getName() {
        return name == null ? "" : name;
    }
}
