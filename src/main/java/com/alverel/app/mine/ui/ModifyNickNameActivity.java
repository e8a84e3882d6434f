/*
 * Screen for changing the nickname that shows the activity_modify_nick_name layout; its view
 * setup, data, listener and click handlers are all empty, and onModifySuccess does nothing.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;

public class ModifyNickNameActivity extends AbsMvpActivity implements ModifyNickNameView{

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context content) {
        return newPresenter(content);
    }

    @NonNull
    protected ModifyNickNamePresenter newPresenter(Context content) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onModifySuccess() {

    }

    @Override
    public void onClick(View v) {

    }
}
