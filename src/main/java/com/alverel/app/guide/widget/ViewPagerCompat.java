/*
 * A ViewPager that decides whether a touched child can scroll horizontally before the pager takes
 * a drag. It walks the child views under the touch point recursively and asks each one about
 * scrolling. It calls View#canScrollHorizontally through reflection and falls back to the view's
 * scroll offset, range and extent. Touch handling swallows IllegalArgumentException from the base
 * pager.
 */
package com.alverel.app.guide.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alverel.app.framework.utils.ReflectUtils;

public class ViewPagerCompat extends ViewPager {
    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true when any view under the point (x, y), or v itself when checkV is set, can
     * scroll against the drag delta dx, so the pager leaves the gesture to that view.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            // Children are walked from last to first, so views drawn on top are checked first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // The point is shifted by the parent's scroll to get content coordinates, tested
                // against the child's bounds, then made relative to the child for the recursive
                // call.
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canScroll(child, true, dx, x + scrollX - child.getLeft(),
                        y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        // Dragging by dx moves content the opposite way, hence -dx as the scroll direction.
        return checkV && canViewScrollHorizontally(v, -dx);
    }

    public static boolean canViewScrollHorizontally(View view, int direction) {
        int offset, range, extent;
        Object[] resultValue = new Object[1];

        // Prefer View#canScrollHorizontally, fall back to the scroll offset/range/extent
        boolean canScrollHorizontally = ReflectUtils.invokeMethodForced(view,
                "canScrollHorizontally",
                new Class<?>[]{int.class},
                new Object[]{direction},
                resultValue);

        // When the forced reflective call reports success, its boolean result is used directly.
        if (canScrollHorizontally) return (boolean) resultValue[0];

        ReflectUtils.invokeMethodInferringTypes(view, "computeHorizontalScrollOffset", null, resultValue);
        offset = (int) resultValue[0];

        ReflectUtils.invokeMethodInferringTypes(view, "computeHorizontalScrollRange", null, resultValue);
        range = (int) resultValue[0];

        ReflectUtils.invokeMethodInferringTypes(view, "computeHorizontalScrollExtent", null, resultValue);
        extent = (int) resultValue[0];

        // The scrollable distance is the content range minus the visible extent; for example,
        // range 1000 and extent 400 leave 600.
        range -= extent;

        // Content that exactly fits the viewport cannot scroll either way.
        if (range == 0) return false;

        if (direction < 0) {
            return offset > 0;
        } else {
            // Scrolling forward is possible while offset is below range-1, so with 600 an offset
            // of 598 allows it and 599 does not.
            return offset < range - 1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // An IllegalArgumentException from the base pager is printed and the event is reported
            // as not handled instead of propagating.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        try {
            // Same handling for interception: on that exception the pager does not intercept.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
