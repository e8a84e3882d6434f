/*
 * Callbacks that SmsLoginPresenter drives: one after an SMS code is sent, one after login
 * succeeds.
 */
package com.alverel.app.common.login;

import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.base.view.BaseView;

public interface SmsLoginView extends BaseView{
    public void onSmsSent();

    void showLoginSuccess(UserInfo data);
}
