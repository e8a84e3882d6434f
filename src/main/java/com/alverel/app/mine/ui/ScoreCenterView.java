/*
 * Receives the privilege data that ScoreCenterPresenter.loadData fetched, once it arrives.
 */
package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.PrivilegeBean;

public interface ScoreCenterView extends BaseView {

    void showMemberInfo(PrivilegeBean bean);
}
