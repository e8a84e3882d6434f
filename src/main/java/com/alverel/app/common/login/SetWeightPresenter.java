/*
 * Presenter for SetWeightView that hands the context to BasePresenter and keeps its own reference;
 * it adds no behaviour.
 */
package com.alverel.app.common.login;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class SetWeightPresenter extends BasePresenter<SetWeightView> {
    private Context context;

    public SetWeightPresenter(Context context) {
        super(context);
        this.context = context;
    }
}
