/*
 * Presenter for PhoneBindView that hands the context to BasePresenter and keeps its own reference.
 * It adds no behaviour.
 */
package com.alverel.app.common.login;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class PhoneBindPresenter extends BasePresenter<PhoneBindView> {
    private Context context;

    public PhoneBindPresenter(Context context) {
        super(context);
        this.context = context;
    }
}
