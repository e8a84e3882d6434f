package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface FeedbackView extends BaseView {

    /** The feedback was received: thank the user. */
    void showFeedbackDialog();
}
