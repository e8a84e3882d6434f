package com.alverel.app.framework;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_ID = "com.alverel.app.framework";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.0.15";
}
