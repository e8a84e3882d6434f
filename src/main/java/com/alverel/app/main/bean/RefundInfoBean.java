/*
 * Holds the full details of one refund. It covers order, payment, refund and channel numbers,
 * goods and member details, payment type and payment way as id and name pairs, store id and name,
 * several amounts, and refund and payment times. Every String getter maps null to "", so display
 * code can bind fields directly. Number fields fall back to 0 when unset, which looks the same as
 * a real zero. No method reads more than one field, so the amounts, ids and names are never
 * checked against each other.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class RefundInfoBean  implements Serializable {
    /**
     * orderRefundableAmount : 52
     * businessOrderNo : MID202009080001
     * paymentReceiveAmount : 52
     * paymentNo : PM202012310085
     * actualRefundAmount : 100
     * channelRefundNo : 494818705615105
     * goodsName : 拍2送一——木糖醇
     * refundServiceCharge : 0
     * paymentAmount : 52
     * payTypeName : 线下付款
     * payWayId : 1
     * businessRefundNo : RM2012310032
     * payTypeId : 2
     * refundWay : 1
     * refundTime : 1609845267000
     * storeId : 2000701
     * payWayName : 线上支付
     * refundNo : RF201231
     * refundFinishTime : 1609845267000
     * channelPaymentNo : 15004187056151051609402167
     * paymentRefundableAmount : 52
     * status : 2
     * refundAmount : 52
     */

    private double actualRefundAmount;
    private String businessOrderNo;
    private String businessRefundNo;
    /**
     * Channel numbers are kept as strings. The 26-digit sample keeps every digit this way, whereas
     * parsing it into a long (at most 19 digits) would overflow.
     */
    private String channelPaymentNo;
    private String channelRefundNo;
    private int createUser;
    /**
     * goodsDetail and goodsName are set independently; nothing here derives one from the other.
     */
    private String goodsDetail;
    private String goodsName;
    private String memberName;
    private String memberPhone;
    /**
     * The refundable and received amounts are stored as given. No method limits refundAmount to
     * them or recomputes them after a refund.
     */
    private double orderRefundableAmount;
    private String payChannelAccount;
    private String payFinishTime;
    /**
     * Each payment type and payment way is an id plus a separate name field. Because they are set
     * one at a time, an id and its name can disagree if only one of them is updated.
     */
    private int payTypeId;
    private String payTypeName;
    private int payWayId;
    private String payWayName;
    private double paymentAmount;
    private String paymentNo;
    private double paymentReceiveAmount;
    private double paymentRefundableAmount;
    /**
     * refundAmount, actualRefundAmount and refundServiceCharge are independent fields. No method
     * computes any of them from the others, so a caller that needs a relation between them must
     * work it out itself.
     */
    private double refundAmount;
    private String refundFinishTime;
    private String refundNo;
    private double refundServiceCharge;
    /**
     * The time fields are strings. The sample gives refundTime and refundFinishTime as plain digit
     * strings, not formatted text, so numeric use needs parsing first and must handle "" when the
     * value is unset.
     */
    private String refundTime;
    /**
     * refundWay and status are int codes whose meanings are not defined in this class. An absent
     * value reads as 0.
     */
    private int refundWay;
    private int status;
    /**
     * Stored as long, wider than the int used for the same key in RefundDetailBean. The
     * seven-digit sample value fits in either type.
     */
    private long storeId;
    private String storeName;

    public double getActualRefundAmount() {
        return actualRefundAmount;
    }

    public void setActualRefundAmount(double actualRefundAmount) {
        this.actualRefundAmount = actualRefundAmount;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo==null?"":businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getBusinessRefundNo() {
        return businessRefundNo==null?"":businessRefundNo;
    }

    public void setBusinessRefundNo(String businessRefundNo) {
        this.businessRefundNo = businessRefundNo;
    }

    public String getChannelPaymentNo() {
        return channelPaymentNo==null?"":channelPaymentNo;
    }

    public void setChannelPaymentNo(String channelPaymentNo) {
        this.channelPaymentNo = channelPaymentNo;
    }

    public String getChannelRefundNo() {
        return channelRefundNo==null?"":channelRefundNo;
    }

    public void setChannelRefundNo(String channelRefundNo) {
        this.channelRefundNo = channelRefundNo;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getGoodsDetail() {
        return goodsDetail==null?"":goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getGoodsName() {
        return goodsName==null?"":goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMemberName() {
        return memberName==null?"":memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPhone() {
        return memberPhone==null?"":memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public double getOrderRefundableAmount() {
        return orderRefundableAmount;
    }

    public void setOrderRefundableAmount(double orderRefundableAmount) {
        this.orderRefundableAmount = orderRefundableAmount;
    }

    public String getPayChannelAccount() {
        return payChannelAccount==null?"":payChannelAccount;
    }

    public void setPayChannelAccount(String payChannelAccount) {
        this.payChannelAccount = payChannelAccount;
    }

    public String getPayFinishTime() {
        return payFinishTime==null?"":payFinishTime;
    }

    public void setPayFinishTime(String payFinishTime) {
        this.payFinishTime = payFinishTime;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getPayTypeName() {
        return payTypeName==null?"":payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public int getPayWayId() {
        return payWayId;
    }

    public void setPayWayId(int payWayId) {
        this.payWayId = payWayId;
    }

    public String getPayWayName() {
        return payWayName ==null?"": payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentNo() {
        return paymentNo==null?"":paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public double getPaymentReceiveAmount() {
        return paymentReceiveAmount;
    }

    public void setPaymentReceiveAmount(double paymentReceiveAmount) {
        this.paymentReceiveAmount = paymentReceiveAmount;
    }

    public double getPaymentRefundableAmount() {
        return paymentRefundableAmount;
    }

    public void setPaymentRefundableAmount(double paymentRefundableAmount) {
        this.paymentRefundableAmount = paymentRefundableAmount;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundFinishTime() {
        return refundFinishTime==null?"":refundFinishTime;
    }

    public void setRefundFinishTime(String refundFinishTime) {
        this.refundFinishTime = refundFinishTime;
    }

    public String getRefundNo() {
        return refundNo==null?"":refundNo;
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

    public String getRefundTime() {
        return refundTime==null?"":refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public int getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(int refundWay) {
        this.refundWay = refundWay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 when the store id was never set, the same as an unset int id.
     */
    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName==null?"":storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


}
