/*
 * Constants describing this build: application id, release build type, empty flavor, version 18 /
 * 2.0.0, debugging off.
 */
package com.alverel.app;

public final class AppConfig {
    public static final String applicationId = "com.alverel.app";

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final int versionCode = 18;

    public static final String versionName = "2.0.0";

    public static final boolean DEBUG = false;
}
