package com.alverel.app.framework.utils;

import android.content.Context;

/**
 * 尺寸换算工具类. Pixel results are rounded to the nearest whole pixel.
 */
public class DensityUtils {

    private DensityUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Screen width in pixels, in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
