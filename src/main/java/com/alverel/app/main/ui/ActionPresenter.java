/*
 * Binds ActionView to BasePresenter with a Context, which it also keeps in its own field, and adds
 * no other behavior.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class ActionPresenter extends BasePresenter<ActionView> {
    private Context context;

    public ActionPresenter(Context context) {
        super(context);
        this.context = context;
    }
}
