/*
 * Logs an app-start line with the package name and its version. getInstance returns the single
 * instance, created through the holder class on first use, and init reads and logs each time it is
 * called.
 */
package com.alverel.app.framework.utils;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 开启应用: logs the launch with the installed package's version.
 */
public class AppInfoHelper {

    public static AppInfoHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AppInfoHelper INSTANCE = new AppInfoHelper();
    }

    private AppInfoHelper() {
    }

    public void init(Application application) {
        String version = "";
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be read, version stays empty and the start line is still
            // logged.
            LogUtils.e(e);
        }
        LogUtils.log("start " + application.getPackageName() + " " + version);
    }
}
