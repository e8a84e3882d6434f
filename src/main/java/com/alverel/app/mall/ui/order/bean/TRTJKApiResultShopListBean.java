package com.alverel.app.mall.ui.order.bean;

/**
 * A shop the order can be picked up at.
 */
public class TRTJKApiResultShopListBean {
    private String shopId;
    private String shopName;
    private String address;
    private String phone;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }
}
