/*
 * Handles settings actions: logging out through UserUtils, and measuring or clearing Glide's image
 * cache. Cache work runs on new background threads. Results reach the CacheView through
 * SettingActivity.runOnUiThread, via a weak reference, so they are dropped once the activity has
 * been collected. clearCache empties Glide's disk cache, starts a size recount, and then reports
 * onCacheCleared.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.helper.FileSizeUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class SettingPresenter extends BasePresenter<CacheView> {
    private Context context;
    /**
     * Held weakly so the presenter does not keep the activity alive; a null get() means the UI
     * update is skipped.
     */
    private WeakReference<SettingActivity> activityRef;

    public SettingPresenter(Context context, SettingActivity activity) {
        super(context);
        this.context = context;
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Clears stored user data first, then marks the user as logged out.
     */
    public void logout() {
        UserUtils.clearUserData();
        UserUtils.setLoggedIn(false);
    }


    public void clearCache() {
        // Glide requires clearDiskCache to run off the main thread, hence the separate Thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 需要在子线程中处理的逻辑
                Glide.get(context).clearDiskCache();
                // computeCacheSize starts its own thread, so the new size may reach the view
                // before or after onCacheCleared.
                computeCacheSize();
                SettingActivity activity = activityRef.get();
                // If the activity is gone, onCacheCleared is not delivered, though the cache has
                // already been cleared.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getView().onCacheCleared();
                    }
                });
            }
        });
        thread.start();
    }

    public void computeCacheSize() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 需要在子线程中处理的逻辑
                File file = Glide.getPhotoCacheDir(context);
                // final so the UI Runnable below can capture it.
                final String cacheSize;
                // A null cache directory is reported as "(0kb)"; otherwise the directory's
                // formatted size is wrapped in parentheses.
                if (file != null) {
                    //计算缓存大小
                    cacheSize = "(" + FileSizeUtils.getFormattedSize(file.getAbsolutePath()) + ")";
                } else {
                    cacheSize = "(0kb)";
                }
                final SettingActivity activity = activityRef.get();
                // The size is dropped when the activity has been collected; otherwise
                // showCacheSize runs on the UI thread.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getView().showCacheSize(cacheSize);
                    }
                });
            }
        });
        thread.start();
    }
}
