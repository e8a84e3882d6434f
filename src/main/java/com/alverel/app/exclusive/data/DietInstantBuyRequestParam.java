package com.alverel.app.exclusive.data;

/**
 * Buy a diet now (the mall's instant buy): the diet's SKU and how many.
 */
public class DietInstantBuyRequestParam {

    private String skuId;
    private String goodsNum;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
