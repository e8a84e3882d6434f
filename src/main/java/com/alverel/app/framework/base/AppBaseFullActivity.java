package com.alverel.app.framework.base;

import com.github.zackratos.ultimatebar.b;

public abstract class AppBaseFullActivity extends AppBaseActivity {
    @Override
    protected void initStatusBar() {
        //设置状态栏
        if (isStatusBarTransparent()) {
            b.c()
                    .a(false)
                    .a(this).f();
        } else {
            b.e()
                    .a(true)
                    .a(this).f();
        }

    }

    /**
     * Returns true by default, so subclasses take the transparent branch unless they override
     * this.
     */
    protected boolean isStatusBarTransparent() {
        return true;
    }
}
