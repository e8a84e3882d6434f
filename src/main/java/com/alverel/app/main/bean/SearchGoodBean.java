package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * Goods found by a search: the goods id, the SKU a tap opens, its name, picture and price.
 */
public class SearchGoodBean implements Serializable {

    private String id;
    private String skuId;
    private String goodsName;
    private String picture;
    private String price;

    public String getId() {
        return id;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }
}
