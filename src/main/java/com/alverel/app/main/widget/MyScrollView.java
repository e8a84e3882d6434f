/*
 * A ScrollView that reports each scroll change to an optional listener, passing the new vertical
 * offset and whether the offset grew.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private OnScrollListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    /**
     * 滑动监听
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only an increase counts as scrolling down. Moving from 100 to 120 reports (120,
            // true), moving from 120 to 100 reports (100, false), and a horizontal-only change
            // also reports false.
            if (t > oldt) {
                scrollListener.onScrolled(t, true);
            } else {
                scrollListener.onScrolled(t, false);
            }
        }
    }

    public interface OnScrollListener {
        void onScrolled(int offSet, boolean isScrollDown);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }
}
