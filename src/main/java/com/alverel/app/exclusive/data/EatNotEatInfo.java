package com.alverel.app.exclusive.data;

/**
 * A food that suits (宜吃) or does not suit (慎食) a constitution.
 */
public class EatNotEatInfo {

    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
