package com.alverel.app.main.bean;

/** One item of order/createOrder: the SKU, how many, its channel and receive type. */
public class OrderCreatGoodBean {

    private String skuId;
    private String skuQuantity;
    private String channelId;
    private String receiveOrderType;

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuQuantity(String skuQuantity) {
        this.skuQuantity = skuQuantity;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setReceiveOrderType(String receiveOrderType) {
        this.receiveOrderType = receiveOrderType;
    }
}
