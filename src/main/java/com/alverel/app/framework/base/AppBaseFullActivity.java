/*
 * Full-screen variant of AppBaseActivity: by default the status bar is made transparent and the
 * navigation bar is left alone. A subclass that returns false from isStatusBarTransparent gets the
 * immersion style, which also covers the navigation bar.
 */
package com.alverel.app.framework.base;

import com.github.zackratos.ultimatebar.UltimateBar;

public abstract class AppBaseFullActivity extends AppBaseActivity {
    @Override
    protected void initStatusBar() {
        //设置状态栏
        if (isStatusBarTransparent()) {
            UltimateBar.newTransparentBuilder()
                    .applyNav(false)
                    .build(this).apply();
        } else {
            UltimateBar.newImmersionBuilder()
                    .applyNav(true)
                    .build(this).apply();
        }

    }

    protected boolean isStatusBarTransparent() {
        return true;
    }
}
