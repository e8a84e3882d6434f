/*
 * Binds DetailView to BasePresenter with a Context, which it also keeps in a private field, and
 * adds no other behavior.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class DetailPresenter extends BasePresenter<DetailView> {
    private Context context;

    public DetailPresenter(Context context) {
        super(context);
        this.context = context;
    }
}
