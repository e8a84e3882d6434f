/*
 * Stand-in for RulerView (com.zkk.view.rulerview.RulerView), which no registry serves: a
 * horizontal ruler with the selected value under a centre mark. setValue sets value, range and
 * step; dragging the ruler moves the value in steps within the range and reports each new value
 * to the OnValueChangeListener.
 */
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineSpace;

    private OnValueChangeListener mListener;
    private float mSelectorValue = 50f;
    private float mMinValue = 0f;
    private float mMaxValue = 100f;
    private float mPerValue = 1f;
    private float mDownX;
    private float mDownValue;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mLineSpace = 8 * density;
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(density);
        mMarkPaint.setColor(0xFF4FBE6D);
        mMarkPaint.setStrokeWidth(3 * density);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param selectorValue the value shown first
     * @param minValue      the lowest value
     * @param maxValue      the highest value
     * @param perValue      the step between two marks (e.g. 0.1 or 1)
     */
    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        mMinValue = minValue;
        mMaxValue = maxValue;
        mPerValue = perValue > 0 ? perValue : 1f;
        mSelectorValue = snap(selectorValue);
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    /** The nearest step from the minimum, within the range, without float noise (54.5, not 54.500004). */
    private float snap(float value) {
        value = Math.max(mMinValue, Math.min(mMaxValue, value));
        long steps = Math.round((value - mMinValue) / mPerValue);
        BigDecimal result = new BigDecimal(Float.toString(mMinValue))
                .add(new BigDecimal(Float.toString(mPerValue)).multiply(BigDecimal.valueOf(steps)));
        return Math.min(mMaxValue, result.floatValue());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownValue = mSelectorValue;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            // Lifting the finger only keeps the value the drag reached; nothing flings the ruler
            // on with the release speed, unlike the library's RulerView, which keeps scrolling
            // after a fast swipe.
            case MotionEvent.ACTION_UP:
                float steps = (mDownX - event.getX()) / mLineSpace;
                float value = snap(mDownValue + steps * mPerValue);
                if (value != mSelectorValue) {
                    mSelectorValue = value;
                    invalidate();
                    if (mListener != null) {
                        mListener.onValueChange(mSelectorValue);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float height = getHeight();
        int visibleSteps = (int) (getWidth() / mLineSpace / 2) + 1;
        long centerStep = Math.round((mSelectorValue - mMinValue) / mPerValue);
        long maxStep = Math.round((mMaxValue - mMinValue) / mPerValue);
        for (long step = centerStep - visibleSteps; step <= centerStep + visibleSteps; step++) {
            if (step < 0 || step > maxStep) {
                continue;
            }
            float x = centerX + (step - centerStep) * mLineSpace;
            boolean major = step % 10 == 0;
            canvas.drawLine(x, 0, x, height * (major ? 0.5f : 0.3f), mLinePaint);
            if (major) {
                float label = new BigDecimal(Float.toString(mMinValue))
                        .add(new BigDecimal(Float.toString(mPerValue)).multiply(BigDecimal.valueOf(step)))
                        .floatValue();
                canvas.drawText(String.valueOf(label), x, height * 0.8f, mTextPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, mMarkPaint);
    }
}
