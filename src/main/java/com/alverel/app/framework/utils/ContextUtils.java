package com.alverel.app.framework.utils;

import android.content.Context;

import com.alverel.app.framework.base.BaseApplication;

/**
 * The application context, for code that has no context of its own.
 */
public class ContextUtils {

    private ContextUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    public static Context getContext() {
        return BaseApplication.instance;
    }
}
