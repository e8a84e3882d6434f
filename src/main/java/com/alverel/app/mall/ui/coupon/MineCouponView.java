package com.alverel.app.mall.ui.coupon;

public interface MineCouponView {

    /** Shows the tab at this position. */
    void selectTab(int position);
}
