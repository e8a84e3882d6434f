package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * 药膳 / 用药: one advice of the condition.
 */
public class MedicineGroupListBean implements Serializable {

    private String name;

    public String getName() {
        return name == null ? "" : name;
    }
}
