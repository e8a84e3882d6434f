/*
 * Binds FormView to BasePresenter with a Context and adds no behavior.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class FormPresenter extends BasePresenter<FormView> {
    public FormPresenter(Context context) {
        super(context);
    }
}
