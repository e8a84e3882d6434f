package com.alverel.app.mall.ui.coupon;

import android.content.Context;

/**
 * The member's coupons in state EXPIRED.
 */
public class CouponHadExpiredPresenter extends CouponNoUsedPresenter {

    public CouponHadExpiredPresenter(Context context) {
        super(context, "EXPIRED");
    }
}
