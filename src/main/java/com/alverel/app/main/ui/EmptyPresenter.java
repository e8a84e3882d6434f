/*
 * Presenter bound to MainView that only forwards its context to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class EmptyPresenter extends BasePresenter<MainView> {
    public EmptyPresenter(Context context) {
        super(context);
    }
}
