package com.alverel.app.mall.ui.order.bean;

/**
 * A goods of the order, for finding the shops it can be picked up at.
 */
public class TRTJKApiOrderConfirmShopListGoodsInfo {
    private String skuId;
    private String goodsNum;

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
