package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

/**
 * View of QuestionTwoPresenter; it declares nothing beyond BaseView2.
 */
public interface QuestionTwoView extends BaseView2 {
}
