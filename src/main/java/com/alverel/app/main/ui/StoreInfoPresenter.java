/*
 * Presenter for a StoreInfoView that only hands its context to BasePresenter and adds nothing
 * else.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class StoreInfoPresenter extends BasePresenter<StoreInfoView> {
    public StoreInfoPresenter(Context context) {
        super(context);
    }


}
