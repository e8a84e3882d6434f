package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;

/**
 * The shop an order is picked up at.
 */
public class OrderDetailShopBean implements Serializable {
    private String shopName;
    private String shopTel;
    private String fullAddress;

    public String getShopTel() {
        return shopTel;
    }

    public String getFullAddress() {
        return fullAddress;
    }
}
