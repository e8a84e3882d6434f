package com.alverel.app.mall.ui.mall.model;

/**
 * Which goods to show; storeId stays null when the caller did not give one.
 */
public class GoodsDetailParam {
    private int goodsId;
    private Integer storeId;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
