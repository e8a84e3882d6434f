/*
 * Moves the pager on by one page every INTERVAL_MS while the view is attached to a window.
 * Attaching schedules the runnable, each run schedules the next, and detaching removes it, so no
 * callback outlives the view.
 */
package com.alverel.app.framework.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that turns to the next page (after the last: the first) every few seconds while it
 * is on screen.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL_MS = 4000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // The modulo wraps past the last page: with 3 pages, item 2 goes to (2 + 1) % 3 =
                // 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            // The next run is scheduled even with no adapter or a single page, so scrolling begins
            // once pages arrive.
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
