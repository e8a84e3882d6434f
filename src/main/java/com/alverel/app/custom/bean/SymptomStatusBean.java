package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * One constitution of the report and its score (its share of the whole, in percent).
 */
public class SymptomStatusBean implements Serializable {

    private String name;
    private float score;

    public String getName() {
        return name;
    }

    public float getScore() {
        return score;
    }
}
