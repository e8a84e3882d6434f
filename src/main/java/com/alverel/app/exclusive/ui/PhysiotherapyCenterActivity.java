/*
 * Inflates the physiotherapy-centre layout and creates a PhysiotherapyCenterPresenter. Its view,
 * data, listener and click hooks have empty bodies.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.alverel.app.exclusive.R;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * 物疗中心
 */
public class PhysiotherapyCenterActivity extends AbsMvpActivity {
    /**
     * Delegates to createPresenter, so the presenter is always a PhysiotherapyCenterPresenter.
     */
    @NonNull
    protected BasePresenter buildPresenter(Context context) {
        return createPresenter(context);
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
    protected int getLayoutId() {
        return R.layout.activity_physiotherapy_center;
    }

    @NonNull
    protected PhysiotherapyCenterPresenter createPresenter(Context context) {
        return new PhysiotherapyCenterPresenter(context);
    }

    @Override
    public void onClick(View v) {

    }
}
