/*
 * Stand-in for ScaleRatingBar (com.willy.ratingbar.ScaleRatingBar), which no registry serves: a
 * row of five stars showing a rating (partly filled stars for fractions); touching or dragging
 * across the stars sets the rating in whole stars.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {

    private static final int NUM_STARS = 5;

    private final ImageView[] mFilled = new ImageView[NUM_STARS];
    private float mRating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes such as srb_numStars, srb_rating and srb_stepSize are not read here, so the bar
     * always has five system star drawables and starts at 0.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            FrameLayout star = new FrameLayout(context);
            ImageView empty = new ImageView(context);
            empty.setImageResource(android.R.drawable.btn_star_big_off);
            star.addView(empty, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView filled = new ImageView(context);
            Drawable on = context.getResources().getDrawable(android.R.drawable.btn_star_big_on);
            filled.setImageDrawable(new ClipDrawable(on, Gravity.START, ClipDrawable.HORIZONTAL));
            star.addView(filled, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mFilled[i] = filled;
            addView(star, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setRating(0);
    }

    /** Shown between 0 and 5. */
    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(NUM_STARS, rating));
        for (int i = 0; i < NUM_STARS; i++) {
            float part = Math.max(0, Math.min(1, mRating - i));
            mFilled[i].getDrawable().setLevel((int) (part * 10000));
        }
    }

    public float getRating() {
        return mRating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                if (width > 0) {
                    float x = event.getX() - getPaddingLeft();
                    // Unlike the library, the rating changes with no scale animation, and no
                    // rating change listener is told.
                    setRating((float) Math.ceil(x / width * NUM_STARS));
                }
                return true;
            default:
                return true;
        }
    }
}
