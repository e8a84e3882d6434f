/*
 * ViewPager whose swiping can be switched off. While canScroll is false, which is the default,
 * both touch handling and interception refuse every event, so the pager never starts a drag and
 * touches stay with its children. setCanScroll(true) restores normal ViewPager behaviour.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NowCantScrollViewPager extends ViewPager {

    public boolean canScroll = false;

    public NowCantScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NowCantScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here means the pager does not consume the gesture.
        if (!canScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }
}
