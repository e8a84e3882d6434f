package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The nickname page (the one in use is NickModifyActivity) has nothing to load.
 */
public class ModifyNickNamePresenter extends BasePresenter<ModifyNickNameView> {

    public ModifyNickNamePresenter(Context context) {
        super(context);
    }
}
