/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.charts.LineChart), which no
 * registry serves, with only what LineChartFragment calls: a view that keeps its LineData and
 * axes and draws the grid, the axis labels (through the axis formatters), each data set's line
 * (straight or smoothed), fill and circles, the highlighted x and an x/y reveal animation. A tap
 * selects the nearest point and reports the gesture to the listeners; dragging and zooming are
 * reported as gestures but do not move the chart.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Extends a plain View and draws everything in onDraw, unlike MPAndroidChart's LineChart, which
 * builds on BarLineChartBase and its renderers, so none of the library's other chart methods exist
 * here.
 */
public class LineChart extends View {

    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description mDescription = new Description();
    /**
     * The description and legend are only handed out to be configured; onDraw never draws them,
     * whereas MPAndroidChart draws both by default.
     */
    private final Legend mLegend = new Legend();

    private LineData mData;
    private Highlight[] mIndicesToHighlight;
    private OnChartGestureListener mGestureListener;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mDrawGridBackground = true;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    /**
     * The scale and pinch flags are stored but never read, and mDragEnabled only gates the
     * onChartTranslate callback; in MPAndroidChart these settings let the user zoom and pan the
     * chart.
     */
    private boolean mPinchZoom = false;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    private float mDownX, mDownY;
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;

    // drawing area and ranges of the last layout
    private float mLeft, mTop, mRight, mBottom;
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.DKGRAY);
    }

    // ---- settings ----

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    /** Call after the data changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /** Marks these points; null clears the marks. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    // ---- animation ----

    public void animateX(int durationMillis) {
        animatePhase(true, durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(true, durationMillisX);
        animatePhase(false, durationMillisY);
    }

    private void animatePhase(final boolean x, int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = value;
                } else {
                    mPhaseY = value;
                }
                invalidate();
            }
        });
        animator.start();
    }

    // ---- drawing ----

    private float dp(float value) {
        return value * mDensity;
    }

    private boolean hasData() {
        if (mData == null) {
            return false;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private void computeRanges() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        mXMin = axisMin(mXAxis, xMin);
        mXMax = axisMax(mXAxis, xMax);
        // Every data set is scaled against the left axis, and mAxisRight is never drawn or
        // consulted; MPAndroidChart maps each set to the axis named by its dependency. The stub
        // also adds no top or bottom space to the data range, unlike YAxis in MPAndroidChart,
        // which pads it by 10% on each end by default.
        mYMin = axisMin(mAxisLeft, yMin);
        mYMax = axisMax(mAxisLeft, yMax);
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float labelWidth = 0;
        if (mAxisLeft.isEnabled()) {
            for (float value : yLabelValues()) {
                labelWidth = Math.max(labelWidth, mTextPaint.measureText(mAxisLeft.getFormattedLabel(value)));
            }
        }
        mLeft = getPaddingLeft() + dp(8) + labelWidth;
        mRight = getWidth() - getPaddingRight() - dp(8);
        mTop = getPaddingTop() + dp(8);
        mBottom = getHeight() - getPaddingBottom() - dp(8)
                - (mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP ? dp(mXAxis.getTextSize()) + dp(6) : 0);
    }

    private static float axisMin(AxisBase axis, float dataMin) {
        return axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin;
    }

    private static float axisMax(AxisBase axis, float dataMax) {
        return axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax;
    }

    private float[] yLabelValues() {
        int count = mAxisLeft.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = mYMin + (mYMax - mYMin) * i / (count - 1);
        }
        return values;
    }

    private float px(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float py(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop) * mPhaseY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(12));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        computeRanges();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        drawAxes(canvas);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        if (mIndicesToHighlight != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.rgb(255, 187, 115));
            for (Highlight h : mIndicesToHighlight) {
                float x = px(h.getX());
                canvas.drawLine(x, mTop, x, mBottom, mPaint);
            }
        }
    }

    private void drawAxes(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled()) {
            float step = mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0
                    ? mXAxis.getGranularity() : Math.max((mXMax - mXMin) / 5f, 1e-6f);
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                    ? mTop - dp(2) : mBottom + dp(mXAxis.getTextSize()) + dp(4);
            for (float x = mXMin; x <= mXMax + step / 1000f; x += step) {
                float sx = px(x);
                canvas.drawLine(sx, mTop, sx, mBottom, mPaint);
                canvas.drawText(mXAxis.getFormattedLabel(x), sx, labelY, mTextPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float y : yLabelValues()) {
                float sy = mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
                canvas.drawLine(mLeft, sy, mRight, sy, mPaint);
                canvas.drawText(mAxisLeft.getFormattedLabel(y), mLeft - dp(4), sy + dp(mAxisLeft.getTextSize()) / 3, mTextPaint);
            }
            if (mAxisLeft.isDrawZeroLineEnabled() && mYMin < 0 && mYMax > 0) {
                mPaint.setPathEffect(null);
                float sy = mBottom - (0 - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
                canvas.drawLine(mLeft, sy, mRight, sy, mPaint);
            }
        }
        mPaint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = Math.max(1, (int) Math.ceil(set.getEntryCount() * mPhaseX));
        count = Math.min(count, set.getEntryCount());
        mPath.reset();
        Entry first = set.getEntryForIndex(0);
        mPath.moveTo(px(first.getX()), py(first.getY()));
        Entry prev = first;
        for (int i = 1; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x0 = px(prev.getX()), y0 = py(prev.getY()), x1 = px(e.getX()), y1 = py(e.getY());
            LineDataSet.Mode mode = set.getMode();
            // CUBIC_BEZIER is drawn like HORIZONTAL_BEZIER, with both control points at the x
            // midpoint; MPAndroidChart shapes cubic curves with the set's cubic intensity.
            if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER || mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = (x0 + x1) / 2;
                mPath.cubicTo(mid, y0, mid, y1, x1, y1);
            } else if (mode == LineDataSet.Mode.STEPPED) {
                mPath.lineTo(x1, y0);
                mPath.lineTo(x1, y1);
            } else {
                mPath.lineTo(x1, y1);
            }
            prev = e;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(px(prev.getX()), mBottom);
            fill.lineTo(px(first.getX()), mBottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            // The fill alpha is fixed at 85, which is MPAndroidChart's default, but the set's own
            // fill alpha setting is not applied here.
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);
        float radius = dp(set.getCircleRadius());
        // Circles are drawn for every set, and holes are always white; MPAndroidChart checks
        // isDrawCirclesEnabled and uses the set's circle hole color.
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor(i));
            canvas.drawCircle(px(e.getX()), py(e.getY()), radius, mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(px(e.getX()), py(e.getY()), radius / 2, mPaint);
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mLastGesture = ChartTouchListener.ChartGesture.NONE;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, mLastGesture);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > slop) {
                    mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                    if (mDragEnabled && mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, event.getX() - mDownX, event.getY() - mDownY);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap always highlights the nearest point, even if it is already highlighted;
                // MPAndroidChart clears an already highlighted point on a second tap and then
                // calls onNothingSelected.
                if (mLastGesture == ChartTouchListener.ChartGesture.NONE) {
                    mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    selectNearest(event.getX());
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mLastGesture);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mLastGesture);
                }
                return true;
            default:
                return true;
        }
    }

    private void selectNearest(float touchX) {
        if (!hasData()) {
            return;
        }
        computeRanges();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Only the horizontal distance counts, and there is no limit on it; MPAndroidChart
                // also weighs the vertical distance and ignores taps beyond its maximum highlight
                // distance.
                float d = Math.abs(px(e.getX()) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            return;
        }
        Highlight h = new Highlight(best.getX(), best.getY(), bestSet);
        highlightValues(new Highlight[]{h});
        if (mSelectionListener != null) {
            mSelectionListener.onValueSelected(best, h);
        }
    }
}
