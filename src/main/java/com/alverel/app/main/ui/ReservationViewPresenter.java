/*
 * Presenter typed to ReservationView that defines no requests and only passes its Context to
 * BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class ReservationViewPresenter extends BasePresenter<ReservationView> {
    public ReservationViewPresenter(Context context) {
        super(context);
    }
}
