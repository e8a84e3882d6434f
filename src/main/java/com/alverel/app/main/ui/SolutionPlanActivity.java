/*
 * Shows a static solution-plan page. initView sets up the toolbar with the plan title, getLayoutId
 * applies UltimateBar's transparent styling and returns the page layout, and a back press finishes
 * the activity. An AddressPresenter2 is created through buildPresenter, but no method here uses
 * it, and the click, listener and data hooks are empty.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.main.R;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/moudle_main/solution_plan")
public class SolutionPlanActivity extends AbsMvpActivity implements AddressView2 {

    private TextView tvToolbarTitle;
    private Toolbar toolbar;

    @Override
    protected void initListener() {
    }

    @Override
    @NonNull
    protected MvpPresenter createPresenter(Context context) {
        // Delegates to buildPresenter, which hands the base class an AddressPresenter2.
        return buildPresenter(context);
    }

    @NonNull
    protected AddressPresenter2 buildPresenter(Context context) {
        return new AddressPresenter2(context);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, tvToolbarTitle, true, true, 1);
        setTitle(R.string.str_title_solution_plan);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.layou_activity_solution_plan;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onBackKeyPressed() {
        finish();
    }
}
