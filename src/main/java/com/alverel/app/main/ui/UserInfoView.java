package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.framework.bean.UserInfo;

/**
 * UserInfo 视图
 */
public interface UserInfoView extends BaseView {
    /**
     * 显示基本用户信息
     */
    void showUserInfo(UserInfo userInfo);

    /**
     * 在用户信息更新之后
     */
    void onUserInfoUpdated(UserInfo userInfo);
}
