/*
 * Stand-in for JPush's client entry point (cn.jpush.android.api), which no registry serves. A push
 * service is outside this machine: init only records that the app asked for it.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) Log.d("JPushInterface", "push stand-in: no push service for " + context.getPackageName());
    }
}
