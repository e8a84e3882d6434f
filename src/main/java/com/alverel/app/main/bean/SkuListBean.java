package com.alverel.app.main.bean;

import java.io.Serializable;

/** A SKU a coupon promotion (PromotionsSubs) applies to: its id, count, total price, channel, store. */
public class SkuListBean implements Serializable {

    private String skuId;
    private String num;
    private String totalPrice;
    private String channelId;
    private String storeId;

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
