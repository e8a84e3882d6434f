/*
 * Presenter attached to an OrderPageView; it only forwards the Context to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class CartPlaceholderPresenter extends BasePresenter<OrderPageView> {

    public CartPlaceholderPresenter(Context context) {
        super(context);
    }
}
