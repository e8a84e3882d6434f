package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * One SKU of the goods a coupon query is made for: its code, name, unit price and quantity, and
 * the channel, store and merchant it is sold through.
 */
public class GoodsUseCouponRequestBean implements Serializable {

    private String code;
    private String name;
    private String unitPrice;
    private String quantity;
    private String channelId;
    private String storeId;
    private String merchantId;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
