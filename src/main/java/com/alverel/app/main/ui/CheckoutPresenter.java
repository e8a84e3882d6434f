/*
 * Presenter bound to CheckoutView that only passes its context to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class CheckoutPresenter extends BasePresenter<CheckoutView> {
    public CheckoutPresenter(Context context) {
        super(context);
    }
}
