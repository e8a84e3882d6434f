/*
 * Listens for the system close-dialogs broadcast and calls the listener when its reason extra is
 * the Home key. startWatch registers the receiver on the application context and stopWatch
 * unregisters it; the watching flag makes a second call of either do nothing.
 */
package com.alverel.app.framework.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the user presses the Home key (the system closes its dialogs with reason "homekey"),
 * between startWatch and stopWatch.
 */
public class HomeWatcher {

    private static final String REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";

    private final Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The listener may be set or cleared while watching; broadcasts with other reasons are
            // ignored.
            if (listener != null && REASON_HOME_KEY.equals(intent.getStringExtra(REASON))) {
                listener.onHomePressed();
            }
        }
    };
    private OnHomePressedListener listener;
    private boolean watching;

    public HomeWatcher(Context context) {
        // The application context is kept so the watcher holds no activity; stopWatch must still
        // be called to unregister the receiver.
        this.context = context.getApplicationContext();
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        if (watching) return;
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        watching = true;
    }

    public void stopWatch() {
        if (!watching) return;
        context.unregisterReceiver(receiver);
        watching = false;
    }

    public interface OnHomePressedListener {

        void onHomePressed();
    }
}
