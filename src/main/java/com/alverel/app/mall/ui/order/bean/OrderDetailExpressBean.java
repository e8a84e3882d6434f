/*
 * Holds the consignee, the full address, and the parcel's latest tracking line with its time, all
 * read-only. It is Serializable, so it can be put in a Bundle or an Intent extra.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;

/**
 * Where an order is sent and its parcel's latest news.
 */
public class OrderDetailExpressBean implements Serializable {
    private String consigneeName;
    private String consigneePhone;
    private String allAddress;
    private String expressContext;
    private String expressTime;

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public String getExpressContext() {
        return expressContext;
    }

    public String getExpressTime() {
        return expressTime;
    }
}
