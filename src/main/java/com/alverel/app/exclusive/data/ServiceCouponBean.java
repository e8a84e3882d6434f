/*
 * Carries one coupon's title, amount, usage condition, status, start and end dates, and number.
 * Each String getter returns an empty string when its field is null, and getValue returns the
 * stored float, 0 when never set, so readers of a coupon never receive null text.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

public class ServiceCouponBean implements Serializable {
    private String Title;//优惠券抬头
    private float Value;//优惠券金额
    private String Condition;//优惠券使用的条件
    /**
     * getStatus yields an empty string when this is null, which matches neither listed status
     * value, so a comparison against either one is false for an unset status.
     */
    private String Status;//状态 "EXPIRES"优惠券已经过期 "UNUSED"未使用优惠券
    private String BDate;//优惠券开始使用时间
    private String EDate;//优惠券结束时间
    private String CouponNo;//优惠券编号

    public String getTitle() {
        return Title == null ? "" : Title;
    }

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
