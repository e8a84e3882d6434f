/*
 * Presenter bound to StoreDetailView that only hands the Context to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class StoreDetailPresenter extends BasePresenter<StoreDetailView> {

    public StoreDetailPresenter(Context context) {
        super(context);
    }
}
