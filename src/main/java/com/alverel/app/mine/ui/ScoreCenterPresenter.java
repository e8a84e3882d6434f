/*
 * Fetches the signed-in member's privilege data and hands it to the view; loadData is the only
 * entry point and does nothing when no view is attached or nobody is signed in.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.PrivilegeBean;

/**
 * The signed-in member's points, growth value and the privileges of the member's level.
 */
public class ScoreCenterPresenter extends BasePresenter<ScoreCenterView> {

    public ScoreCenterPresenter(Context context) {
        super(context);
    }

    public void loadData() {
        if (getView() == null || !UserUtils.isLogin()) return;
        ApiCall.zm(MineApi.api().getPrivilege(UserUtils.getUserInfo(1)), new ApiCall.Answer<PrivilegeBean>() {
            @Override
            public void onResult(PrivilegeBean bean) {
                // The answer arrives later, so the view may have been detached meanwhile.
                if (getView() == null) return;
                getView().showMemberInfo(bean);
            }
        });
    }
}
