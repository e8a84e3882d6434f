/*
 * Holds one goods card, with ids and sales as ints and names, picture and prices as text. It is
 * Serializable and has only getters.
 */
package com.alverel.app.mall.ui.mall.model;

import java.io.Serializable;

/**
 * A goods card: id is the goods id (goodsId too); salesPrice in cents.
 */
public class GoodsInfo implements Serializable {
    private int id;
    private int goodsId;
    private int skuId;
    private int storeId;
    private String storeName;
    private String goodsName;
    private String imageUrl;
    /**
     * Prices stay as text, and GoodsListAdapter formats salesPrice through GoodsAdapter.price
     * before showing it.
     */
    private String salesPrice;
    private String marketPrice;
    private int sales;

    public int getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getStoreId() {
        // MallMainAdapter sends storeId to the product detail as store_id, next to goodsId as id.
        return storeId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getSales() {
        return sales;
    }
}
