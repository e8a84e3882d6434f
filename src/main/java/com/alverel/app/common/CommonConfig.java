/*
 * Build constants for the common module: its own application id, release build type, empty flavor,
 * version 16 / 1.0.15, debugging off.
 */
package com.alverel.app.common;

public final class CommonConfig {
    public static final String applicationId = "com.alverel.app.common";

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final int versionCode = 16;

    public static final String versionName = "1.0.15";

    public static final boolean DEBUG = false;
}
