/*
 * Serializable record of one blood sugar reading with an int value and an int result, plus testing
 * time and type as strings. Its getters return the fields unchanged, so the strings may be null
 * and the ints read zero until set.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class BloodSugarDataList implements Serializable {

    private int values;
    private int results;
    private String testingTime;
    private String type;

    public int getValues() {
        return values;
    }

    public void setValues(int values) {
        this.values = values;
    }

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        this.results = results;
    }

    public String getTestingTime() {
        return testingTime;
    }

    public void setTestingTime(String testingTime) {
        this.testingTime = testingTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
