/*
 * Presenter bound to PhoneBindView, the same view type PhoneBindPresenter uses. It stores the
 * context and adds no behaviour.
 */
package com.alverel.app.common.login;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class PasswordPresenter extends BasePresenter<PhoneBindView> {
    private Context context;

    public PasswordPresenter(Context context) {
        super(context);
        this.context = context;
    }
}
