package com.alverel.app.exclusive.data;

/**
 * A condition the member follows (调理): its tab on the regimen home.
 */
public class RegulationInfo {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
