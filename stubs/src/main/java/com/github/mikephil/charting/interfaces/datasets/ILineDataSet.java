/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.interfaces.datasets.ILineDataSet),
 * which no registry serves: what a line chart reads from a line data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean isVisible();

    int getColor();

    float getLineWidth();

    LineDataSet.Mode getMode();

    int getCircleColor(int index);

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    int getFillColor();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();
}
