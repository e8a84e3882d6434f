/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.utils.Utils), which no registry
 * serves: only the SDK level check LineChartFragment calls.
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
