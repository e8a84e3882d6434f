package com.alverel.app.framework.base.listener;

import android.view.View;

/**
 * Click on a view of a dialog, popup or custom widget, with what the widget adds about it (e.g. the
 * chosen item or tab index). view may be null when the click has no view of its own.
 */
public interface OnViewClickListener {

    void onViewClick(View view, Object... args);
}
