package com.alverel.app.exclusive.data;

/**
 * A food to avoid with a condition.
 */
public class DietTabooItemList {

    private String name;

    public String getName() {
        return name;
    }
}
