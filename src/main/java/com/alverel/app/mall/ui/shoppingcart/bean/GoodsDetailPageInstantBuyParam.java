package com.alverel.app.mall.ui.shoppingcart.bean;

/**
 * Buy now from the goods detail: the SKU and how many, as text.
 */
public class GoodsDetailPageInstantBuyParam {
    private String goodsNum;
    private String skuId;

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
