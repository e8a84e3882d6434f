package com.alverel.app.mall.ui.order.bean;

/**
 * A new order waiting for payment: its payment number and creation time ("yyyy-MM-dd HH:mm:ss").
 */
public class TRTJKApiOrderCreateResponseBean {
    private String orderId;
    private String orderNo;
    private String payNo;
    private String createTime;

    public String getPayNo() {
        return payNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return "TRTJKApiOrderCreateResponseBean{orderNo=" + orderNo + ", payNo=" + payNo + ", createTime=" + createTime + "}";
    }
}
