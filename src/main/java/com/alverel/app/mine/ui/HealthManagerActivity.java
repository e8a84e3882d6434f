/*
 * Shows a screen that only sets up its toolbar with the custom health manager title, and leaves
 * clicks and listeners empty. initData relies on initView having already found the toolbar and its
 * title view before it calls setupToolbar.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;

public class HealthManagerActivity extends AbsMvpActivity implements HealthManagerView {

    private TextView toolbarTitle;
    private Toolbar toolbar;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected HealthManagerPresenter newPresenter(Context context) {
        return new HealthManagerPresenter(context);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void initData() {
        // The toolbar fields used here are the ones found in initView, so they are null unless
        // initView has run first.
        setupToolbar(toolbar, toolbarTitle, true);
        setTitle(R.string.custom_healthmanager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_manager;
    }
}
