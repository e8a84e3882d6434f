package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.PrivilegeBean;

import rx.functions.Action1;

/**
 * The signed-in member's points, growth value and the privileges of the member's level.
 */
public class ScoreCenterPresenter extends BasePresenter<ScoreCenterView> {

    public ScoreCenterPresenter(Context context) {
        super(context);
    }

    public void loadData() {
        if (getView() == null || !UserUtils.isLogin()) return;
        MineService.zm(MineService.api().getPrivilege(UserUtils.getUserInfo(1)), this, new Action1<PrivilegeBean>() {
            @Override
            public void call(PrivilegeBean bean) {
                getView().showMemberInfo(bean);
            }
        });
    }
}
