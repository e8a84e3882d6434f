package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Presenter of the questionnaire's third step; the step asks nothing of it.
 */
public class QuestionThreePresenter extends BasePresenter<QuestionThreeView> {

    public QuestionThreePresenter(Context context) {
        super(context);
    }
}
