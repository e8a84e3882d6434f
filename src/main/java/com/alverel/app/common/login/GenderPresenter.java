/*
 * Presenter for GenderView that hands the context to BasePresenter and keeps its own reference; it
 * adds no behaviour.
 */
package com.alverel.app.common.login;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class GenderPresenter extends BasePresenter<GenderView> {
    private Context context;

    public GenderPresenter(Context context) {
        super(context);
        this.context = context;
    }
}
