package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The member centre on a screen of its own: the page it hosts loads what it shows.
 */
public class MineHomePresenter extends BasePresenter<MineHomeView> {

    public MineHomePresenter(Context context) {
        super(context);
    }
}
