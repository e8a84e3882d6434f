/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.YAxis), which no
 * registry serves.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private boolean mDrawZeroLine = false;

    public YAxis(AxisDependency position) {
    }

    /** A line at value 0. */
    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }
}
