package com.alverel.app.framework.utils;

import android.util.Log;

/**
 * Log 工具类: e at error level, log at info level, debug at debug level.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "HealthMall";

    private LogUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    public static void e(String message) {
        Log.e(DEFAULT_TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(DEFAULT_TAG, String.valueOf(throwable), throwable);
    }

    /**
     * A Throwable as message is logged with its stack trace.
     */
    public static void e(String tag, Object message) {
        if (message instanceof Throwable) {
            Log.e(tag, String.valueOf(message), (Throwable) message);
        } else {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message == null ? "" : message, throwable);
    }

    public static void log(String message) {
        Log.i(DEFAULT_TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
