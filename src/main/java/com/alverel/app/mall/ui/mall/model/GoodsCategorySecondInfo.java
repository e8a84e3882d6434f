package com.alverel.app.mall.ui.mall.model;

/**
 * A second-level goods category; its goods are listed by its id.
 */
public class GoodsCategorySecondInfo {
    private int id;
    private String name;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
