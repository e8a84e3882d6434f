/*
 * Presenter typed to EmptyListView that defines no requests and only hands its Context to
 * BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class EmptyListPresenter extends BasePresenter<EmptyListView> {
    public EmptyListPresenter(Context context) {
        super(context);
    }
}
