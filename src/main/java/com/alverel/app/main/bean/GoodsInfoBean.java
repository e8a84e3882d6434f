package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * A goods card (goods/show/list, or the goods the shop page hands over): the goods id, the SKU a
 * tap opens, its name, picture and price.
 */
public class GoodsInfoBean implements Serializable {

    private int id;
    private int skuId;
    private String name;
    private String picture;
    private String price;

    public int getId() {
        return id;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }
}
