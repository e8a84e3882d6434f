package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * One step of making a diet.
 */
public class FlowListBean implements Serializable {

    private int step;
    private String content;

    public int getStep() {
        return step;
    }

    public String getContent() {
        return content;
    }
}
