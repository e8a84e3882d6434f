/*
 * Adds app-wide defaults on top of BaseActivity: the status and navigation bars share the
 * colorBackground color at depth 0, and activityName holds the runtime class's simple name.
 * Subclasses can still override initStatusBar, dispatchActivityResult and the empty
 * onPermissionsResult hook.
 */
package com.alverel.app.framework.base;

import android.content.Intent;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.alverel.app.framework.R;
import com.alverel.app.framework.eventbus.EventBusManager;

public abstract class AppBaseActivity extends BaseActivity {

    protected String activityName;

    @Override
    protected void initObservers() {
        super.initObservers();
        // Set during initObservers, which BaseActivity calls before super.onCreate, so the name is
        // ready in the later onCreate hooks.
        activityName = getClass().getSimpleName();
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    protected void initStatusBar() {
        //设置状态栏
        int colorId = this.getResources().getColor(R.color.colorBackground);
        UltimateBar.newColorBuilder()
                .statusColor(colorId)
                .statusDepth(0)
                .navColor(colorId)
                .navDepth(0)
                .applyNav(true)
                .build(this).apply();
    }

    @Override
    protected boolean dispatchActivityResult(int requestCode, int resultCode, Intent data, boolean isFragmentResult) {
        return super.dispatchActivityResult(requestCode, resultCode, data, isFragmentResult);
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().post(this);
        super.onDestroy();
    }

    protected void onPermissionsResult(int requestCode, String... permissions) {

    }
}
