package com.alverel.app.main.home;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(Context context) {
        super(context);
    }

    /** The page the home opens on: the first tab, custom detection. */
    public int getStartPosition() {
        return 0;
    }
}
