/*
 * Presenter bound to ServiceDetailView; it only forwards the Context to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class ServiceDetailPresenter extends BasePresenter<ServiceDetailView> {

    public ServiceDetailPresenter(Context context) {
        super(context);
    }
}
