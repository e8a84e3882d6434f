/*
 * A discovery-page banner with the goods id, the SKU to open and the picture.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * 发现页顶部广告 (JSON: id = 商品id, skuId, picture)
 */
public class FindBannerBean implements Serializable {

    private int id;
    /**
     * This is separate from id, which identifies the goods rather than the SKU.
     */
    private int skuId;
    private String picture;

    public int getId() {
        return id;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getPicture() {
        return picture;
    }
}
