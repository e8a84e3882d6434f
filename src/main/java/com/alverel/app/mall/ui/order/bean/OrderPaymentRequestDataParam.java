package com.alverel.app.mall.ui.order.bean;

/**
 * The order a payment is for: its pre-pay id (the order's payNo), when it was made
 * (yyyyMMddHHmmss) and the gateway's version.
 */
public class OrderPaymentRequestDataParam {
    private String version;
    private String prePayId;
    private String bizTime;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPrePayId(String prePayId) {
        this.prePayId = prePayId;
    }

    public void setBizTime(String bizTime) {
        this.bizTime = bizTime;
    }
}
