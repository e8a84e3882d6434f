package com.alverel.app.mall.ui.coupon;

import com.alverel.app.mall.data.CouponBean;

import java.util.List;

public interface CouponHadExpiredView {

    void showCoupons(List<CouponBean> coupons);

    void showEmpty();
}
