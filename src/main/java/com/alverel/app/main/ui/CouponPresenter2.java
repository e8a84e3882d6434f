/*
 * Presenter for CouponView2 that only forwards its Context to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class CouponPresenter2 extends BasePresenter<CouponView2> {

    public CouponPresenter2(Context context) {
        super(context);
    }
}
