/*
 * Serializable wrapper for a single score held as a string, returned unchanged and possibly null.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class CurrentInBodyData implements Serializable {

    private String inBodyScore;

    public String getInBodyScore() {
        return inBodyScore;
    }

    public void setInBodyScore(String inBodyScore) {
        this.inBodyScore = inBodyScore;
    }
}
