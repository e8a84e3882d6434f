/*
 * Presenter bound to SimpleView that only passes its context to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class SimplePresenter extends BasePresenter<SimpleView> {
    public SimplePresenter(Context context) {
        super(context);
    }
}
