/*
 * Wraps one weight records object. Its getter returns the field unchanged, so it may be null.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class WeightDataBody implements Serializable {
  private WeightRecordsData weightRecords;

    public WeightRecordsData getWeightRecords() {
        return weightRecords;
    }

    public void setWeightRecords(WeightRecordsData weightRecords) {
        this.weightRecords = weightRecords;
    }


}
