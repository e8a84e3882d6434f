/*
 * Chooses which member-level page the rules screen opens on. Signed-out users get level 0 at once.
 * Signed-in users get it after the privilege request returns, when the returned level name is
 * looked up in the mine_member_levels array. selectLevel passes the user's pick straight to the
 * view and leaves currentLevel alone.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.R;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.PrivilegeBean;

import java.util.Arrays;

/**
 * The member levels: opens on the signed-in member's own level (0 until it is known).
 */
public class MemberRulesPresenter extends BasePresenter<MemberRulesView> {

    private final Context context;
    /**
     * Starts at 0; only a privilege answer changes it.
     */
    private int currentLevel;

    public MemberRulesPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void loadLevels() {
        if (getView() == null) return;
        // Without a sign-in there is no member to ask for, so the view gets the stored level, 0
        // unless an earlier answer set it.
        if (!UserUtils.isLogin()) {
            getView().showLevel(currentLevel);
            return;
        }
        ApiCall.zm(MineApi.api().getPrivilege(UserUtils.getUserInfo(1)), new ApiCall.Answer<PrivilegeBean>() {
            @Override
            public void onResult(PrivilegeBean bean) {
                if (getView() == null) return;
                // The level pages follow the order of the level names.
                int index = bean == null ? -1 : Arrays.asList(context.getResources()
                        .getStringArray(R.array.mine_member_levels)).indexOf(bean.getLevelName());
                // A null bean or a name not in the array gives -1, clamped to level 0; a name
                // third in the array gives 2.
                currentLevel = Math.max(0, index);
                getView().showLevel(currentLevel);
            }
        });
    }

    /**
     * Does not touch currentLevel, so getCurrentLevel keeps reporting the member's own level.
     */
    public void selectLevel(int level) {
        if (getView() != null) getView().showLevel(level);
    }
}
