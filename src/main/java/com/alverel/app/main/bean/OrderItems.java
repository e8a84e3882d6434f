package com.alverel.app.main.bean;

/** One item of order/price/queryOrderPrice: the SKU, how many, its channel and unit price. */
public class OrderItems {

    private String skuId;
    private String skuQuantity;
    private String channelId;
    private String originUnitPrice;

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuQuantity(String skuQuantity) {
        this.skuQuantity = skuQuantity;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setOriginUnitPrice(String originUnitPrice) {
        this.originUnitPrice = originUnitPrice;
    }
}
