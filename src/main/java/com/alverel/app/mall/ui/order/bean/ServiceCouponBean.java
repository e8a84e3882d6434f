/*
 * Describes one coupon offered in a checkout preview: a title, value, condition, status, BDate,
 * EDate and a coupon number. The string getters give an empty string for null, and toString prints
 * the raw fields.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;

// 购物车结算预览，返回可用优惠信息
public class ServiceCouponBean implements Serializable {

    private String Title;
    /**
     * A float, so it reads as 0.0 when never set; getValue has no empty case like the string
     * fields, and a float may not hold decimal amounts exactly.
     */
    private float Value;
    private String Condition;
    private String Status;
    /**
     * BDate and EDate are kept as plain strings, with no date parsing or ordering check here.
     */
    private String BDate;
    private String EDate;
    private String CouponNo;

    @Override
    public String toString() {
        return "ServiceCouponBean{" +
                "Title='" + Title + '\'' +
                ", Value=" + Value +
                ", Condition='" + Condition + '\'' +
                ", Status='" + Status + '\'' +
                ", BDate='" + BDate + '\'' +
                ", EDate='" + EDate + '\'' +
                ", CouponNo='" + CouponNo + '\'' +
                '}';
    }

    public String getTitle() {
        return Title == null ? "" : Title;
    }

    /**
     * The setters take lower-case parameter names and assign the capitalized fields directly.
     */
    public void setTitle(String title) {
        Title = title;
    }

    public float getValue() {
        return Value;
    }

    public void setValue(float value) {
        Value = value;
    }

    public String getCondition() {
        return Condition == null ? "" : Condition;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getBDate() {
        return BDate == null ? "" : BDate;
    }

    public void setBDate(String BDate) {
        this.BDate = BDate;
    }

    public String getEDate() {
        return EDate == null ? "" : EDate;
    }

    public void setEDate(String EDate) {
        this.EDate = EDate;
    }

    public String getCouponNo() {
        return CouponNo == null ? "" : CouponNo;
    }

    public void setCouponNo(String couponNo) {
        CouponNo = couponNo;
    }
}
