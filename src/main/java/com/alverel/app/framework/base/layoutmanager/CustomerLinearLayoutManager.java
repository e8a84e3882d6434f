package com.alverel.app.framework.base.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose scrolling can be turned off (a list inside a scrolling
 * page).
 */
public class CustomerLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomerLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
