package com.alverel.app.exclusive.data;

/**
 * A medicine note for a condition.
 */
public class MedicineGroupList {

    private String name;

    public String getName() {
        return name;
    }
}
