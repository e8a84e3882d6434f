/*
 * A routed screen that shows an "about us" page with a toolbar title and the app's version name.
 * Its presenter is an EmptyPresenter, and the listener, data-loading and click hooks are left
 * empty.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.main.R;

@Route(path = "/moudle_main/about_us")
public class AboutUsActivity extends AbsMvpActivity implements MainView {

    TextView titleView;
    Toolbar toolbar;
    TextView versionView;

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent before returning the layout id; applyNav(false) leaves
        // the navigation bar untouched.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.about_us);

        TextView mVersionView =  findViewById(R.id.tv_app_version);
        // The version name is shown with a "v" prefix, so "1.2.0" becomes "v1.2.0".
        mVersionView.setText("v"+com.alverel.app.framework.utils.AppUtils.getVersionName(this));
    }

    @NonNull
    @Override
    protected EmptyPresenter buildPresenter(Context context) {
        return new EmptyPresenter(context);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

    }


}
