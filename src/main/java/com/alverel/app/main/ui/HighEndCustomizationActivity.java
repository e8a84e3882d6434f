/*
 * Screen on the /moudle_main/high_end_customization route that only shows a titled toolbar over a
 * transparent bar. It pairs with PlainPresenter and has empty data, click and listener hooks. The
 * toolbar comes from the layout's own views in initView, and the back key finishes the activity.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.main.R;

@Route(path = "/moudle_main/high_end_customization")
public class HighEndCustomizationActivity extends AbsMvpActivity implements PlainView {

    private Toolbar toolbar;
    private TextView titleView;

    @Override
    protected boolean isToolbarEnabled() {
        // Disables the base class's own toolbar; initView sets up the one contained in the layout
        // instead.
        return false;
    }

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createHighEndCustomizationPresenter(context);
    }

    @NonNull
    protected PlainPresenter createHighEndCustomizationPresenter(Context context) {
        return new PlainPresenter(context);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        // Sets the title only after setupToolbar has bound the title view.
        setTitle(R.string.str_title_high_end_customization);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        // Applies the transparent bar whenever the layout id is requested, before returning it.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.layou_activity_high_end_customization;
    }

    @Override
    protected void onBackKeyPressed() {
        finish();
    }
}
