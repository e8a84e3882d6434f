/*
 * Presenter for the agreement screen; it only hands the context to BasePresenter and keeps none
 * itself.
 */
package com.alverel.app.common.login;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class UserAgreementPresenter extends BasePresenter<UserAgreementView> {

    public UserAgreementPresenter(Context context) {
        super(context);
    }

}
