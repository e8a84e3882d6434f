/*
 * The after-sale order part of a post-sale create request, filled through setters only. The
 * status, refund type and return channel are ints that stay 0 unless set, and the apply time is
 * text.
 */
package com.alverel.app.main.bean;

/** The after-sale order part of order/post-sale-order/create. */
public class PostSaleCreateOrderParam {

    private String orderId;
    private String payAppId;
    /**
     * This is a String, so whatever text format the server expects must be produced by the caller.
     */
    private String postSaleApplyTime;
    /**
     * The int fields here are codes whose meaning the server defines, and each stays 0 if never
     * set.
     */
    private int postSaleOrderStatus;
    private int refundOrderType;
    private String userId;
    private String storeId;
    /**
     * The int field here is a code whose meaning the server defines, and it stays 0 if never set.
     */
    private int returnGoodsChannel;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAppId(String payAppId) {
        this.payAppId = payAppId;
    }

    public void setPostSaleApplyTime(String postSaleApplyTime) {
        this.postSaleApplyTime = postSaleApplyTime;
    }

    public void setPostSaleOrderStatus(int postSaleOrderStatus) {
        this.postSaleOrderStatus = postSaleOrderStatus;
    }

    public void setRefundOrderType(int refundOrderType) {
        this.refundOrderType = refundOrderType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setReturnGoodsChannel(int returnGoodsChannel) {
        this.returnGoodsChannel = returnGoodsChannel;
    }
}
