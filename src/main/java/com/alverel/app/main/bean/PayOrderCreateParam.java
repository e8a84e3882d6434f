/*
 * Collects the inputs for creating one payment: app id, payment way and type ids, goods name and
 * detail, the business order and payment numbers, the amount and the creating user. All nine
 * fields are Strings whose getters return "" instead of null, so a partly filled instance still
 * yields a non-null value for every field.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class PayOrderCreateParam implements Serializable {

    private String appid;
    private String payWayId;
    private String payTypeId;
    private String goodsName;
    private String goodsDetail;
    /**
     * These are two separate numbers, the business order's and this payment's own. Neither is
     * generated here, so both must be set.
     */
    private String businessOrderNo;
    private String businessPaymentNo;
    /**
     * The amount is text, not a number, and nothing here checks its format. It comes back as ""
     * when unset, so a caller that needs a value must parse and validate it.
     */
    private String paymentAmount;
    private String createUser;

    public String getAppid() {
        return appid == null ? "" : appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPayWayId() {
        return payWayId == null ? "" : payWayId;
    }

    public void setPayWayId(String payWayId) {
        this.payWayId = payWayId;
    }

    public String getPayTypeId() {
        return payTypeId == null ? "" : payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDetail() {
        return goodsDetail == null ? "" : goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo == null ? "" : businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getPaymentAmount() {
        return paymentAmount == null ? "" : paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getBusinessPaymentNo() {
        return businessPaymentNo == null ? "" : businessPaymentNo;
    }

    public void setBusinessPaymentNo(String businessPaymentNo) {
        this.businessPaymentNo = businessPaymentNo;
    }

    public String getCreateUser() {
        return createUser == null ? "" : createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
}
