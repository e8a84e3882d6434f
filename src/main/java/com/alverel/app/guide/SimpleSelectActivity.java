/*
 * Offers three choice images, and tapping any of them opens the main screen and closes this one.
 * The simple-select flag in UserUtils is set as soon as the views are wired, before any choice is
 * made. Nothing about which image was tapped is kept here.
 */
package com.alverel.app.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.base.AppBaseFullActivity;
import com.alverel.app.framework.utils.UserUtils;

@Route(path = "/moudle_guide/simple_select")
public class SimpleSelectActivity extends AppBaseFullActivity implements View.OnClickListener {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_select;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_select_slow).setOnClickListener(this);
        findViewById(R.id.iv_select_un_health).setOnClickListener(this);
        findViewById(R.id.iv_select_health).setOnClickListener(this);
        // Set when the screen is shown, so leaving without tapping still records it as selected.
        UserUtils.setSimpleSelected(true);
    }

    @Override
    protected void bindListeners() {
    }

    @Override
    protected void initPresenters() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // All three ids lead to the same destination; other views are ignored.
        if (v.getId() == R.id.iv_select_slow
                || v.getId() == R.id.iv_select_un_health
                || v.getId() == R.id.iv_select_health) {
            //跳转到首页
            ARouter.getInstance().build("/moudle_main/main_act").navigation();
            // Finishing removes this screen from the back stack, so going back from the main
            // screen does not return here.
            finish();
        }
    }
}
