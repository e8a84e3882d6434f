/*
 * Serializable holder for one coupon's display text, amount, number and selection flag. Each
 * String getter returns an empty string in place of null, so views can bind the text without
 * checks. cash is a float that defaults to 0, and selected defaults to false.
 */
package com.alverel.app.mall.ui.coupon.model;

import java.io.Serializable;

public class TRTJKCouponModel implements Serializable {
    String strDesc;
    String strType;
    String strTime;
    /**
     * Numeric, while cashLeast is kept as text, so comparing the two needs parsing first.
     */
    float cash;
    String cashLeast;//最低消费金额
    private String title;
    String strState;


    /**
     * Not null-guarded like the strings; a plain flag that stays false until setSelected(true).
     */
    private boolean selected;
    private String mCouponNo;//优惠券编号

    /**
     * The getter keeps the field's m prefix in its name, so callers must use getmCouponNo and
     * setmCouponNo.
     */
    public String getmCouponNo() {
        return mCouponNo == null ? "" : mCouponNo;
    }

    public void setmCouponNo(String couponNo) {
        mCouponNo = couponNo;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStrState() {
        return strState == null ? "" : strState;
    }

    public void setStrState(String strState) {
        this.strState = strState;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public String getCashLeast() {
        return cashLeast == null ? "" : cashLeast;
    }

    public void setCashLeast(String cashLeast) {
        this.cashLeast = cashLeast;
    }

    public String getStrType() {
        return strType == null ? "" : strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getStrDesc() {
        return strDesc == null ? "" : strDesc;
    }

    public void setStrDesc(String strDesc) {
        this.strDesc = strDesc;
    }

    public String getStrTime() {
        return strTime == null ? "" : strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }
}
