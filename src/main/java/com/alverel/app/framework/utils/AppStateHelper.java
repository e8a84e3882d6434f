/*
 * Tracks whether the app is in the foreground by counting started activities. Once init registers
 * the single instance with the Application, each activity start adds one, each stop takes one
 * away, and isForeground reads the count. The other callbacks do nothing.
 */
package com.alverel.app.framework.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台状态: counts started activities through the Application's lifecycle callbacks; the
 * app is in the foreground while at least one activity is started.
 */
public class AppStateHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * The number of activities between onStart and onStop. When one activity opens another, the
     * new one starts before the old one stops, so the count stays above zero.
     */
    private int startedCount;

    private boolean initialized;

    public static AppStateHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AppStateHelper INSTANCE = new AppStateHelper();
    }

    private AppStateHelper() {
    }

    /**
     * Registers once; later calls do nothing.
     */
    public void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero, for example when an activity that
        // started before init stops afterwards.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
