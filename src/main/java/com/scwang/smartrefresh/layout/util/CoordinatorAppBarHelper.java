/*
 * Links a refresh layout to a CoordinatorLayout's app bars: when the view is a CoordinatorLayout,
 * nested scrolling on the refresh layout is turned off and each direct AppBarLayout child gets an
 * offset listener that forwards expanded and collapsed state to the given listener. Any Throwable
 * during setup is swallowed, leaving the layout without those listeners.
 */
package com.scwang.smartrefresh.layout.util;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public class CoordinatorAppBarHelper {
  public static void setupCoordinatorLayout(View view, RefreshKernel refreshLayout, final CoordinatorLayoutListener listener) {
        try {
            if (view instanceof CoordinatorLayout) {
                refreshLayout.getRefreshLayout().setEnableNestedScroll(false);
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                addAppBarListeners(coordinatorLayout, listener);
            }
        } catch (Throwable t) {
        }
    }

    private static void addAppBarListeners(ViewGroup group, final CoordinatorLayoutListener listener) {
        // Only direct children are checked, scanned from last to first, so app bars nested deeper
        // get no listener.
        for (int i = group.getChildCount() - 1; i >= 0; --i) {
            View v = group.getChildAt(i);
            // Example: offset 0 reports expanded; with a total scroll range of 300, offset -300
            // gives -300 + 300 = 0 and reports collapsed, while -150 reports neither.
            if (v instanceof AppBarLayout) {
                ((AppBarLayout) v).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // reports whether the app bar is fully expanded and whether it is fully collapsed
                        listener.onCoordinatorUpdate(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                    }
                });
            }
        }
    }
}
