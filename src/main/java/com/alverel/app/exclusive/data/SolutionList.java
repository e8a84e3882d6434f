package com.alverel.app.exclusive.data;

/**
 * One point of a condition's regimen.
 */
public class SolutionList {

    private String name;

    public String getName() {
        return name;
    }
}
