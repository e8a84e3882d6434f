package com.alverel.app.mine.model;

/**
 * A favourite goods item (健康好物). Field names are the JSON names (Gson).
 */
public class HealthGoodsListBean {

    private int goodsId;
    private int storeId;
    private String name;
    private String picture;
    private String price;

    public int getGoodsId() {
        return goodsId;
    }

    public int getStoreId() {
        return storeId;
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
