package com.alverel.app.exclusive.helper;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the exclusive screens that attached themselves, so they can be closed together; a screen
 * leaves the list when it is released. The one copy of exclusive.helper, exclusive.util and
 * exclusive.utils ActivityHelper.
 */
public final class ActivityHelper {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityHelper() {
    }

    /** Adds the screen (a Context that is an Activity) to the list. */
    public static void attach(Context context) {
        if (context instanceof Activity && !ACTIVITIES.contains(context)) {
            ACTIVITIES.add((Activity) context);
        }
    }

    /** Takes the screen off the list (when it is destroyed). */
    public static void release(Context context) {
        ACTIVITIES.remove(context);
    }

    /** The same as release. */
    public static void clear(Context context) {
        release(context);
    }

    /** Finishes the screen and takes it off the list. */
    public static void close(Activity activity) {
        release(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
