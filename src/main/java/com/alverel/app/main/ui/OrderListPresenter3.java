/*
 * Presenter typed to OrderListView4; its constructor just hands the Context to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class OrderListPresenter3 extends BasePresenter<OrderListView4> {
    public OrderListPresenter3(Context context) {
        super(context);
    }
}
