/*
 * RecyclerView that decides during each drag whether to take touch events away from its children.
 * A down event records the start point, and each move compares the current offset against that
 * point. A mainly horizontal move clears needIntercept, while vertical moves leave it as it is.
 * The flag becomes true only when outside code calls setNeedIntercept, so by default move events
 * are never intercepted.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OutRecyclerView extends RecyclerView {

    boolean touchEnabled = false;//默认不能触摸

    public OutRecyclerView(Context context) {
        super(context);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean needIntercept = false;//默认不允许拦截

    private float downX;
    private float downY;
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float moveX;
        float moveY;
        switch (ev.getAction() ) {
            // Down also falls through to super, so RecyclerView keeps its own gesture state.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                // Offsets are measured from the down point, not from the previous move.
                int slideDirection = getSwipeDirection(moveX - downX, moveY - downY);
                switch (slideDirection) {
                    case SWIPE_DOWN:
                        break;
                    case SWIPE_UP:
                        break;
                    case SWIPE_LEFT:
                        setNeedIntercept(false);
                        break;
                    case SWIPE_RIGHT:
                        setNeedIntercept(false);
                        break;
                    // 其他情况
                    default:
                        break;
                }
                // Move events return the flag directly and skip RecyclerView's own interception;
                // other actions such as up and cancel reach super.
                return  needIntercept;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public  void setNeedIntercept(boolean hasIntercept) {
        needIntercept =  hasIntercept;
    }


    /**
     * These character codes serve only as distinct switch labels.
     */
    private final static int SWIPE_LEFT = 'l';
    private final static int SWIPE_RIGHT = 'r';
    private final static int SWIPE_DOWN = 'b';
    private final static int SWIPE_UP = 't';

    /**
     * 滑动方向
     */
    private int getSwipeDirection(float dx, float dy) {
        // Ties count as vertical. For example, dx 30 and dy -10 give right; dx 5 and dy 5 give
        // down; no movement at all gives up.
        return Math.abs(dx) > Math.abs(dy) ? dx > 0 ? SWIPE_RIGHT : SWIPE_LEFT : dy > 0 ? SWIPE_DOWN : SWIPE_UP;
    }
}
