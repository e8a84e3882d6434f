/*
 * Measures and empties the app's cache directory, reports the result to the view, and clears the
 * stored login. Each cache job runs on a new background thread and posts its answer through a
 * Handler on the main looper, so the view is only called on the UI thread. Clearing ends by
 * measuring again, so the view receives onClearCacheSuccess and later a fresh size.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.UserUtils;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache (the image cache included) and signing out. The cache is measured and cleared
 * off the main thread; the answers come back on it.
 */
public class SettingPresenter extends BasePresenter<SettingView> {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SettingPresenter(Context context, SettingView view) {
        super(context);
        // The application context is kept rather than the one passed in, so the background threads
        // hold no screen's context.
        this.context = context.getApplicationContext();
    }

    public void getCacheSize() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String size = format(size(context.getCacheDir()));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) getView().showCacheSize(size);
                    }
                });
            }
        }).start();
    }

    public void clearCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide's disk cache is cleared off the main thread, which Glide requires for
                // clearDiskCache.
                Glide.get(context).clearDiskCache();
                // false keeps the cache directory itself and deletes only what is inside it.
                delete(context.getCacheDir(), false);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) return;
                        getView().onClearCacheSuccess();
                        // Runs on the main thread and starts another background measurement, whose
                        // result reaches the view separately.
                        getCacheSize();
                    }
                });
            }
        }).start();
    }

    /** Nothing to tell the server: signing out is the app forgetting the member. */
    public void logout() {
        if (getView() != null) getView().onLogoutSuccess();
    }

    /**
     * Forgets the stored member and marks the app as signed out; no view is told.
     */
    public void clearLoginData() {
        UserUtils.clearUserData();
        UserUtils.setLogin(false);
    }

    private static long size(File file) {
        // A null or missing file counts as 0 bytes, and a directory whose listing returns null
        // also adds nothing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += size(child);
        }
        return total;
    }

    private static void delete(File file, boolean self) {
        File[] children = file == null ? null : file.listFiles();
        if (children != null) {
            for (File child : children) delete(child, true);
        }
        if (self && file != null) file.delete();
    }

    /**
     * Example: 512 gives "(512B)", 1536 gives "(1.5KB)" and 3145728 gives "(3.0MB)"; values are
     * rounded to one decimal with Locale.ROOT, so the decimal mark is always a dot.
     */
    private static String format(long bytes) {
        if (bytes < 1024) return "(" + bytes + "B)";
        if (bytes < 1024 * 1024) return String.format(Locale.ROOT, "(%.1fKB)", bytes / 1024.0);
        return String.format(Locale.ROOT, "(%.1fMB)", bytes / (1024.0 * 1024));
    }
}
