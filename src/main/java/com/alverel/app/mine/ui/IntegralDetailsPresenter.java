package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The points page itself loads nothing; its two detail pages do.
 */
public class IntegralDetailsPresenter extends BasePresenter<IntegralDetailsView> {

    public IntegralDetailsPresenter(Context context) {
        super(context);
    }
}
