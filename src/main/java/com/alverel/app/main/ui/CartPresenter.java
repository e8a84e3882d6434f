/*
 * Presenter bound to CartView; it only keeps the given context and passes it to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class CartPresenter extends BasePresenter<CartView> {
    private Context context;

    public CartPresenter(Context context) {
        super(context);
        this.context = context;
    }
}
