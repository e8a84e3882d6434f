package com.alverel.app.custom.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Opens the detection screens one from another. A screen that stays open under the one it opened
 * is kept (weakly) as the jump's origin until it finishes or detaches.
 */
public class ActivityJumper {

    private static WeakReference<Context> origin;

    private ActivityJumper() {
    }

    /**
     * Starts the intent from context; with finishCurrent the context's activity closes, otherwise
     * it stays as the origin.
     */
    public static void jump(Context context, Intent intent, boolean finishCurrent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (finishCurrent) {
            finish(context);
        } else {
            origin = new WeakReference<>(context);
        }
    }

    /** Closes the context's activity (when it is one and not closing already). */
    public static void finish(Context context) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
        forget(context);
    }

    /** Forgets the activity (it is going away). */
    public static void detach(Activity activity) {
        forget(activity);
    }

    private static void forget(Context context) {
        if (origin != null && origin.get() == context) {
            origin = null;
        }
    }
}
