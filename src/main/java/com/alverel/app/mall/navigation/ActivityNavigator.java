package com.alverel.app.mall.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a mall screen by Intent, optionally closing the one that starts it.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void start(Context context, Intent intent, boolean finishCurrent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (finishCurrent && context instanceof Activity) ((Activity) context).finish();
    }
}
