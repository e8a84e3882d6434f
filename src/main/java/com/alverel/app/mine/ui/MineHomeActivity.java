/*
 * A container activity whose only work is to place MineMainFragment in its content area; the
 * fragment holds the actual personal-centre screen.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;

public class MineHomeActivity extends AbsMvpActivity implements MineHomeView{

    @Override
    public void onClick(View v) {

    }

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context content) {
        return newPresenter(content);
    }

    @NonNull
    protected MineHomePresenter newPresenter(Context content) {
        return new MineHomePresenter(content);
    }

    @Override
    protected void initView() {
        // replace removes whatever fragment already sits in mine_home_content before adding the
        // new MineMainFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.mine_home_content, new MineMainFragment()).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_home;
    }
}
