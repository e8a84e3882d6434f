package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Presenter of the questionnaire's second step; the step asks nothing of it.
 */
public class QuestionTwoPresenter extends BasePresenter<QuestionTwoView> {

    public QuestionTwoPresenter(Context context) {
        super(context);
    }
}
