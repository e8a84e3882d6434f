/*
 * Holds one coupon's data as a mutable, serializable value object: code, name, type, status,
 * validity times and description as strings, thresholds and amounts as numbers, and two untyped
 * values. Every String getter returns an empty string for null, so callers can display or compare
 * without null checks. The numeric and Object getters return the stored value unchanged.
 */
package com.alverel.app.mall.data;

import java.io.Serializable;

public class CouponBean implements Serializable {
    private String couponCode;
    private String couponName;
    private String couponType;
    private String couponStatus;
    private String beginTime;
    private String endTime;
    private String description;
    /**
     * cashLeast and cashFee are floats, so amounts are binary approximations; for example, 0.1f is
     * not exactly one tenth. discountLeast, by contrast, is a whole number.
     */
    private float cashLeast;
    private float cashFee;
    private int discountLeast;
    /**
     * discountFee and gift are declared as Object, so whatever a setter receives is kept and
     * returned as is, and callers must cast it themselves. Both start as null.
     */
    private Object discountFee;
    private Object gift;
    /**
     * Kept as text rather than a boolean; its getter gives "" when it is unset.
     */
    private String isLock;
    private int couponChannel;

    /**
     * Returns "" for null, so an unset code and an empty one look the same to callers; the other
     * String getters follow the same rule.
     */
    public String getCouponCode() {
        return couponCode == null ? "" : couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponName() {
        return couponName == null ? "" : couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType == null ? "" : couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponStatus() {
        return couponStatus == null ? "" : couponStatus;
    }


    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getCashLeast() {
        return cashLeast;
    }

    public void setCashLeast(float cashLeast) {
        this.cashLeast = cashLeast;
    }

    public float getCashFee() {
        return cashFee;
    }

    public void setCashFee(float cashFee) {
        this.cashFee = cashFee;
    }

    public int getDiscountLeast() {
        return discountLeast;
    }

    public void setDiscountLeast(int discountLeast) {
        this.discountLeast = discountLeast;
    }

    /**
     * Unlike the String getters, this returns null when the value was never set.
     */
    public Object getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(Object discountFee) {
        this.discountFee = discountFee;
    }

    public Object getGift() {
        return gift;
    }

    public void setGift(Object gift) {
        this.gift = gift;
    }

    public String getIsLock() {
        return isLock == null ? "" : isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public int getCouponChannel() {
        return couponChannel;
    }

    public void setCouponChannel(int couponChannel) {
        this.couponChannel = couponChannel;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so unset strings print as
        // null here even though the getters would return "". Floats print in Java's default
        // format, for example 10.5.
        return "CouponBean{" +
                "couponCode='" + couponCode + '\'' +
                ", couponName='" + couponName + '\'' +
                ", couponType='" + couponType + '\'' +
                ", couponStatus='" + couponStatus + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", description='" + description + '\'' +
                ", cashLeast=" + cashLeast +
                ", cashFee=" + cashFee +
                ", discountLeast=" + discountLeast +
                ", discountFee=" + discountFee +
                ", gift=" + gift +
                ", isLock='" + isLock + '\'' +
                ", couponChannel=" + couponChannel +
                '}';
    }
}
