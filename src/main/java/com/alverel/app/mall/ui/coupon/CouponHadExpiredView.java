/*
 * Expired coupon tab's view; same callbacks as CouponNoUsedView.
 */
package com.alverel.app.mall.ui.coupon;

public interface CouponHadExpiredView extends CouponNoUsedView {
}
