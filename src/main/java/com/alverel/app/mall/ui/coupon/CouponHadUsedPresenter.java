package com.alverel.app.mall.ui.coupon;

import android.content.Context;

/**
 * The member's coupons in state USED.
 */
public class CouponHadUsedPresenter extends CouponNoUsedPresenter {

    public CouponHadUsedPresenter(Context context) {
        super(context, "USED");
    }
}
