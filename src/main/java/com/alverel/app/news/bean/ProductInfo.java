package com.alverel.app.news.bean;

import java.io.Serializable;

/**
 * A goods item shown under a news video. Field names are the JSON names (Gson).
 */
public class ProductInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int goodsId;
    private String name;
    private String picture;
    private String price;

    public int getGoodsId() {
        return goodsId;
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
