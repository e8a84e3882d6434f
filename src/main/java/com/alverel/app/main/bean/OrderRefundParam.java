/*
 * Carries the inputs of one refund request: the order number, a refund number, an app id and the
 * amount. The String getters give "" for null.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class OrderRefundParam implements Serializable {

    private String businessOrderNo;
    private String businessOrderRefundNo;
    private String appid;
    /**
     * A double primitive, so an unset amount reads as 0.0; nothing here rejects zero or negative
     * values.
     */
    private double refundAmount;

    public String getBusinessOrderNo() {
        return businessOrderNo == null ? "" : businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getBusinessOrderRefundNo() {
        return businessOrderRefundNo == null ? "" : businessOrderRefundNo;
    }

    public void setBusinessOrderRefundNo(String businessOrderRefundNo) {
        this.businessOrderRefundNo = businessOrderRefundNo;
    }

    public String getAppid() {
        return appid == null ? "" : appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }
}
