/*
 * Shows a static about screen: the base activity inflates the layout, the toolbar is configured,
 * and the app's version name is written into a text view. The presenter is created but never
 * called here, and the error and click callbacks do nothing.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.AppInfoUtils;
import com.alverel.app.mine.R;

public class AboutUsActivity extends AbsMvpActivity implements AboutUsView {

    Toolbar toolbar;
    TextView toolbarTitle;
    TextView versionText;

    @NonNull
    @Override
    protected BasePresenter createPresenter(final Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Applied as a side effect of returning the layout id, with navigation-bar handling
        // switched off, so the bar style is set wherever the base calls this method.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        // After the title is set, the version view gets the version name with a v prefix, so a
        // version name of 2.3.1 shows as v2.3.1.
        setTitle(R.string.about_us);

        ((TextView)findViewById(R.id.tv_app_version)).setText("v"+AppInfoUtils.getVersionName(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @NonNull
    protected AboutUsPresenter newPresenter(final Context context) {
        return new AboutUsPresenter(context);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onClick(final View view) {
    }
}
