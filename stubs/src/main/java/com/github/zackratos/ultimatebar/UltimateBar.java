/*
 * Stand-in for UltimateBar (com.github.zackratos.ultimatebar), which no registry serves: the
 * builders the app calls, colouring or clearing the status and navigation bars of the window.
 */
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UltimateBar {

    private static final int COLOR = 0, TRANSPARENT = 1, IMMERSION = 2;

    private final Activity activity;
    private final Builder builder;

    private UltimateBar(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    public static Builder newColorBuilder() {
        return new Builder(COLOR);
    }

    public static Builder newTransparentBuilder() {
        return new Builder(TRANSPARENT);
    }

    public static Builder newImmersionBuilder() {
        return new Builder(IMMERSION);
    }

    /** Colours the bars (a depth darkens the colour by depth/255), or draws the content under them. */
    public void apply() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (builder.kind == COLOR) {
            window.setStatusBarColor(darken(builder.statusColor, builder.statusDepth));
            if (builder.applyNav) window.setNavigationBarColor(darken(builder.navColor, builder.navDepth));
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (builder.applyNav) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (builder.applyNav) window.setNavigationBarColor(Color.TRANSPARENT);
    }

    private static int darken(int color, int depth) {
        float keep = 1 - depth / 255f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }

    public static class Builder {
        private final int kind;
        private int statusColor, statusDepth, navColor, navDepth;
        private boolean applyNav;

        Builder(int kind) {
            this.kind = kind;
        }

        public Builder statusColor(int color) {
            statusColor = color;
            return this;
        }

        public Builder statusDepth(int depth) {
            statusDepth = depth;
            return this;
        }

        public Builder navColor(int color) {
            navColor = color;
            return this;
        }

        public Builder navDepth(int depth) {
            navDepth = depth;
            return this;
        }

        public Builder applyNav(boolean apply) {
            applyNav = apply;
            return this;
        }

        public UltimateBar build(Activity activity) {
            return new UltimateBar(activity, this);
        }
    }
}
