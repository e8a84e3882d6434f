/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.LimitLine), which no
 * registry serves: a marked value line and its label settings.
 */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/**
 * Keeps a limit value, its label and its line styling.
 */
public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private DashPathEffect mDashPathEffect;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    /** In dp, between 0.2 and 12. */
    public void setLineWidth(float width) {
        // Keeps the clamped width in dp, unlike MPAndroidChart, which converts it to pixels.
        mLineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setLabelPosition(LimitLabelPosition pos) {
        mLabelPosition = pos;
    }
}
