package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The about page shows only what the app knows of itself.
 */
public class AboutUsPresenter extends BasePresenter<AboutUsView> {

    public AboutUsPresenter(Context context) {
        super(context);
    }
}
