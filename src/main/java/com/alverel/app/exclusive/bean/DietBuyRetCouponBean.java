/*
 * Holds one coupon offered with a diet order: its code, display name and discount amount, all
 * read-only text.
 */
package com.alverel.app.exclusive.bean;

/**
 * A coupon usable on a diet order.
 */
public class DietBuyRetCouponBean {

    private String couponCode;
    private String couponName;
    private String discountFee;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDiscountFee() {
        return discountFee;
    }
}
