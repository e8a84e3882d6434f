package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * 选择性别: the gender the questionnaire is asked for. The screen asks the server nothing.
 */
public class SelectGenderPresenter extends BasePresenter<SelectGenderView> {

    public SelectGenderPresenter(Context context) {
        super(context);
    }
}
