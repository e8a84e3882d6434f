package com.alverel.app.main.activity;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(Context context) {
        super(context);
    }

    /** Once the screen is set up: shows the home fragment. */
    public void start() {
        if (getView() == null) {
            return;
        }
        getView().showHomeFragment();
    }
}
