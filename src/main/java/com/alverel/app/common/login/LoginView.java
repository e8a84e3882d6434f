/*
 * View contract for reporting a login outcome: the user info on success, or an error message.
 */
package com.alverel.app.common.login;

import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.base.view.BaseView;

public interface LoginView extends BaseView {
    public void showLoginSuccess(UserInfo info);

    public void showError(String error);
}
