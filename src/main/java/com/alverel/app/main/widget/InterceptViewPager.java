/*
 * A plain ViewPager subclass that adds no behaviour; its two constructors cover creation in code
 * and inflation from layouts.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of version A's home tabs (fragment_main_home).
 */
public class InterceptViewPager extends ViewPager {

    public InterceptViewPager(Context context) {
        super(context);
    }

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
