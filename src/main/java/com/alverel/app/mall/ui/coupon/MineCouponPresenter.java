package com.alverel.app.mall.ui.coupon;

import android.content.Context;
import android.support.design.widget.TabLayout;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * My coupons: not used, used and expired tabs; the first shown is "not used".
 */
public class MineCouponPresenter extends BasePresenter<MineCouponView> {

    public MineCouponPresenter(Context context) {
        super(context);
    }

    public void setupTabs(TabLayout tabLayout) {
        if (getView() != null && tabLayout.getTabCount() > 0) getView().selectTab(0);
    }
}
