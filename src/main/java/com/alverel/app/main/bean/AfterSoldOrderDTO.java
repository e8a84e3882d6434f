/*
 * Serializable holder for an after-sale order id, the after-sale id and a refund amount. Both
 * string getters return an empty string in place of null, so callers can use them without null
 * checks.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class AfterSoldOrderDTO implements Serializable {
    private String orderId;
    private String postSaleId;
    private double refundAmount;

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPostSaleId() {
        return postSaleId == null ? "" : postSaleId;
    }

    public void setPostSaleId(String postSaleId) {
        this.postSaleId = postSaleId;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }
}
