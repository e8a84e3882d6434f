/*
 * Keeps one process-wide list of weak references to activities; addActivity prunes dead or
 * finishing entries as it scans, and appends the activity only when it is not already held.
 */
package com.alverel.app.framework.base.manager;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The screens added to it, held weakly (a closed screen goes away with its last reference).
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    /**
     * The context is never read; every call returns the same instance.
     */
    public static ActivityStackManager getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity a = it.next().get();
            // Stale entries are dropped during the duplicate scan; returning on a match leaves
            // later entries unpruned until another call.
            if (a == null || a.isFinishing()) it.remove();
            else if (a == activity) return;
        }
        activities.add(new WeakReference<>(activity));
    }
}
