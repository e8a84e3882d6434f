package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface MemberRulesView extends BaseView {

    /** Shows the page of a level, 0-based. */
    void showLevel(int level);
}
