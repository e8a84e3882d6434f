/*
 * RecyclerView that tracks drag direction from the down point and answers move events with
 * needIntercept. A horizontal move clears that flag, and only outside code sets it true. Touch
 * interception forwards every event to onInterceptHoverEvent, so both hooks share one set of start
 * coordinates and one flag.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Same direction tracking as OutRecyclerView, run from the touch- and hover-interception hooks.
 */
public class OutRecycleview extends RecyclerView {

    boolean touchEnabled = false;//默认不能触摸

    public OutRecycleview(Context context) {
        super(context);
    }

    public OutRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OutRecycleview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean needIntercept = false;//默认不允许拦截

    private float downX;
    private float downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Delegating here means the direction logic below runs for touch events as well as for the
        // hover events the framework sends to onInterceptHoverEvent.
        return onInterceptHoverEvent(ev);
    }

    /**
     * Overrides ViewGroup's hover interception; touch interception also routes its events here.
     */
    public boolean onInterceptHoverEvent(MotionEvent ev) {
        float moveX;
        float moveY;
        // Hover actions match neither case and fall through to RecyclerView's touch interception
        // at the end.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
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
                    default:
                        break;
                }
                // Vertical moves leave the flag unchanged, so an earlier setNeedIntercept(true)
                // keeps intercepting until a horizontal move clears it.
                return needIntercept;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedIntercept(boolean hasIntercept) {
        needIntercept = hasIntercept;
    }


    private final static int SWIPE_LEFT = 'l';
    private final static int SWIPE_RIGHT = 'r';
    private final static int SWIPE_DOWN = 'b';
    private final static int SWIPE_UP = 't';

    /**
     * 滑动方向
     */
    private int getSwipeDirection(float dx, float dy) {
        // With dx -40 and dy 15, the horizontal part dominates and dx is negative, so the result
        // is left; equal magnitudes fall to the vertical branch.
        return Math.abs(dx) > Math.abs(dy) ? dx > 0 ? SWIPE_RIGHT : SWIPE_LEFT : dy > 0 ? SWIPE_DOWN : SWIPE_UP;
    }

}
