package com.alverel.app.framework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具类. init must run first (BaseApplication does); before that, every show is dropped.
 * One Toast is reused, so a new message replaces the one on screen instead of queueing behind it.
 * Calls from a background thread are posted to the main thread.
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private static Toast toast;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Short toast. An empty or null message shows nothing.
     */
    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void show(final String message, final int duration) {
        if (appContext == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message, duration);
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showNow(message, duration);
                }
            });
        }
    }

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void showNow(String message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(appContext, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
