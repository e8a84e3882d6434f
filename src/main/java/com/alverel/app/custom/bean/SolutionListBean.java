package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * 调理方案: one step of the solution.
 */
public class SolutionListBean implements Serializable {

    private String name;

    public String getName() {
        return name == null ? "" : name;
    }
}
