package com.alverel.app.framework.base.listener;

import android.view.View;

/**
 * Click on a view of a dialog or popup, with what the widget adds about it (e.g. the chosen
 * value). The same contract as OnViewClickListener, under the name the main package's widgets use.
 */
public interface ViewClickListener {

    void onViewClick(View view, Object... args);
}
