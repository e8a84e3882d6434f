/*
 * View contract for screens that display a list of coupon entries.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.CouponInfoBean;

import java.util.List;

public interface CouponView extends BaseView {
    void showCoupons(List<CouponInfoBean> couponInfoBeanList);
}
