/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer.LogUtil), which no registry serves: the
 * library's log helper, writing to android.util.Log under its tag.
 */
package com.xiao.nicevideoplayer;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "NiceVideoPlayer";

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
