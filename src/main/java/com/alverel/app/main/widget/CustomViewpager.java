/*
 * A ViewPager whose height follows the page registered for the current position, and whose swiping
 * can be switched off. Callers register pages with addPageView and call setPosition when the page
 * changes. onMeasure measures that page with unbounded height and then forces the pager to exactly
 * that height.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewpager extends ViewPager {
    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The height of the last page measured; it stays 0 until a page is registered, so the pager
     * measures at zero height until then.
     */
    private int pageHeight = 0;
    private int position;
    /**
     * Pages keyed by their position.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The size check stands in for a key lookup, so pages are expected at positions 0 to
        // size-1.
        if (pageViews.size() > position) {
            View currentView = pageViews.get(position);
            // An UNSPECIFIED height lets the page report its full content height.
            currentView.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pageHeight = currentView.getMeasuredHeight();
        }

        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));

    }

    //传进的参数
    public void setPosition(int position) {
        // This uses the height from the latest measure. Setting the layout params requests a new
        // layout, during which onMeasure measures the new page. A non-null existing params object
        // is cast to LinearLayout.LayoutParams, so the parent is expected to be a LinearLayout.
        this.position = position;

        if (pageViews.size() > position) {

            LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) getLayoutParams();
            if (l == null) {
                l = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                l.height = pageHeight;
            }
            setLayoutParams(l);
        }

    }

    //添加的界面
    public void addPageView(View view, int position) {
        pageViews.put(position, view);
    }

    //拦截
    private boolean scrollable = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While scrolling is off, touches are consumed here so the pager does not page.
        if (!scrollable) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When scrolling is off, touches are left to the pages' child views.
        if (!scrollable) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
