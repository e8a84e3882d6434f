package com.alverel.app.mall.ui.mall.model;

/**
 * A goods tag of the mall index: a showcase (FRONT_LIST), its goods loaded by its id, or a tile
 * (FRONT_BANNER) that opens the tag's goods.
 */
public class FrontInfo {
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
