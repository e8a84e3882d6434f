package com.alverel.app.framework.utils;

import android.content.Context;

/**
 * The Home key watcher under the name the news list uses (HomeWatcher's API).
 */
public class HomeKeyWatcher extends HomeWatcher {

    public HomeKeyWatcher(Context context) {
        super(context);
    }
}
