package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Members sign in by SMS code: there is no password to send; the page only shows its dialog.
 */
public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView> {

    public ModifyPasswordPresenter(Context context) {
        super(context);
    }
}
