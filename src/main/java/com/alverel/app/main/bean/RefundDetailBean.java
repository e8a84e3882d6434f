/*
 * Describes one refund record. It holds order, payment and refund numbers, amounts as doubles, int
 * codes for creator, refund way, status and store, two time strings, and an optional nested
 * RefundInfoBean with fuller details. String getters return "" for null and number fields read 0
 * when unset. The nested refundInfo is returned unchanged, so it may be null.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class RefundDetailBean implements Serializable {
    /**
     * createUser : 51
     * businessOrderNo : MID202009080001
     * paymentNo : PM202101050026
     * actualRefundAmount : 10
     * paymentAmount : 10
     * businessRefundNo : RM202101050026
     * refundWay : 1
     * refundTime : 2020-01-05 17:53:00
     * storeId : 1
     * refundFinishTime : 2020-01-05 17:53:00
     * refundNo : RF202101050026
     * refundServiceCharge : 0
     * status : 2
     * refundAmount : 10
     */

    private int createUser;
    private String businessOrderNo;
    private String paymentNo;
    private double actualRefundAmount;
    private double paymentAmount;
    private String businessRefundNo;
    private int refundWay;
    /**
     * Both time fields are free text. The sample here is formatted text, while RefundInfoBean's
     * sample is a plain digit string, so code reading one must not assume the other's format.
     */
    private String refundTime;
    /**
     * Declared as int here but as long in RefundInfoBean. Copying from that class into this one
     * needs a cast, which truncates any value above Integer.MAX_VALUE.
     */
    private int storeId;
    private String refundFinishTime;
    private String refundNo;
    private double refundServiceCharge;
    /**
     * status and refundWay are bare int codes with no default other than 0, so 0 also stands for a
     * value that was never set.
     */
    private int status;
    private double refundAmount;
    /**
     * Unlike the string fields, this has no null substitution. Check getRefundInfo for null before
     * reading its fields.
     */
    private RefundInfoBean refundInfo;

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo==null?"":businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getPaymentNo() {
        return paymentNo==null?"":paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public double getActualRefundAmount() {
        return actualRefundAmount;
    }

    public void setActualRefundAmount(double actualRefundAmount) {
        this.actualRefundAmount = actualRefundAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getBusinessRefundNo() {
        return businessRefundNo==null?"":businessRefundNo;
    }

    public void setBusinessRefundNo(String businessRefundNo) {
        this.businessRefundNo = businessRefundNo;
    }

    public int getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(int refundWay) {
        this.refundWay = refundWay;
    }

    public String getRefundTime() {
        return refundTime==null?"":refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getRefundFinishTime() {
        return refundFinishTime==null?"": refundFinishTime;
    }

    public void setRefundFinishTime(String refundFinishTime) {
        this.refundFinishTime = refundFinishTime;
    }

    public String getRefundNo() {

        return refundNo ==null?"":refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public double getRefundServiceCharge() {
        return refundServiceCharge;
    }

    public void setRefundServiceCharge(double refundServiceCharge) {
        this.refundServiceCharge = refundServiceCharge;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfoBean refundInfo) {
        this.refundInfo = refundInfo;
    }


}
