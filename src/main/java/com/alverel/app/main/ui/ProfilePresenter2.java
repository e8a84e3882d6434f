/*
 * Presenter for ProfileView2 that passes the Context to BasePresenter and also keeps its own
 * reference to it.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class ProfilePresenter2 extends BasePresenter<ProfileView2> {

    private Context context;

    public ProfilePresenter2(Context context) {
        super(context);
        this.context = context;
    }
}
