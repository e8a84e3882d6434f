/*
 * Holds an average time string and a nested sleep length object. Both getters return their fields
 * unchanged, so either may be null.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class SleepDataBody implements Serializable {
    private String averageTime;

    public String getAverageTime() {
        return averageTime;
    }

    public void setAverageTime(String averageTime) {
        this.averageTime = averageTime;
    }

    public SleeplengthAndProVO getLengthAndProVO() {
        return lengthAndProVO;
    }

    public void setLengthAndProVO(SleeplengthAndProVO lengthAndProVO) {
        this.lengthAndProVO = lengthAndProVO;
    }

    private SleeplengthAndProVO lengthAndProVO;

}
