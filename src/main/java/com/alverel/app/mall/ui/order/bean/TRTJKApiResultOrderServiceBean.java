/*
 * Holds three text values, OrderID, PrePayOrderID and createTime, behind plain getters and
 * setters. Unlike the returned-goods bean, it declares no Parcelable support.
 */
package com.alverel.app.mall.ui.order.bean;

public class TRTJKApiResultOrderServiceBean {

    private String OrderID;
    private String PrePayOrderID;
    private String createTime;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getPrePayOrderID() {
        return PrePayOrderID;
    }

    public void setPrePayOrderID(String prePayOrderID) {
        PrePayOrderID = prePayOrderID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
