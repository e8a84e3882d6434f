/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves: a layout around one content view (a list, a scroll view, ...). Pulling the
 * content down from its top past the header height starts a refresh: a spinner shows, the
 * content stays shifted down and the OnRefreshListener is called; finishRefresh puts it back.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Only pull-to-refresh exists here. SmartRefreshLayout also offers a pull-up load-more footer,
 * which this layout lacks.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private ProgressBar mHeaderView;

    private OnRefreshListener mRefreshListener;
    private boolean mEnableNestedScroll = true;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mInitialY;
    private float mOffset;

    private final Runnable mFinishRefresh = new Runnable() {
        @Override
        public void run() {
            mRefreshing = false;
            // The content jumps straight back to offset 0, while SmartRefreshLayout animates it
            // back after the refresh ends.
            moveSpinner(0);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        if (delayed > 0) {
            postDelayed(mFinishRefresh, delayed);
        } else {
            mFinishRefresh.run();
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        // The flag is only stored, so this layout never joins in nested scrolling.
        // SmartRefreshLayout uses the flag to follow nested scrolls of its content.
        mEnableNestedScroll = enabled;
        return this;
    }

    // ---- pulling ----

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                return child;
            }
        }
        return null;
    }

    private boolean canContentScrollUp() {
        View content = getContentView();
        return content != null && content.canScrollVertically(-1);
    }

    private void ensureHeader() {
        if (mHeaderView == null) {
            // A plain indeterminate ProgressBar stands in for SmartRefreshLayout's header views,
            // so there is no pull text and no header state change.
            mHeaderView = new ProgressBar(getContext());
            mHeaderView.setIndeterminate(true);
            int size = mHeaderHeight / 2;
            LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = (mHeaderHeight - size) / 2;
            mHeaderView.setVisibility(View.GONE);
            addView(mHeaderView, lp);
        }
    }

    private void moveSpinner(float offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (offset > 0) {
            ensureHeader();
            mHeaderView.setVisibility(View.VISIBLE);
        } else if (mHeaderView != null) {
            mHeaderView.setVisibility(View.GONE);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        moveSpinner(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void release() {
        mDragging = false;
        if (mOffset >= mHeaderHeight) {
            startRefresh();
        } else {
            moveSpinner(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mInitialY > mTouchSlop && !canContentScrollUp()) {
                    mDragging = true;
                    mInitialY += mTouchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mInitialY > mTouchSlop && !canContentScrollUp()) {
                    mDragging = true;
                    mInitialY += mTouchSlop;
                }
                if (mDragging) {
                    moveSpinner(Math.max(0, (ev.getY() - mInitialY) * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    release();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                moveSpinner(0);
                return true;
            default:
                return true;
        }
    }
}
