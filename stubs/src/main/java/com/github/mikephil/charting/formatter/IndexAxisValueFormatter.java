/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.formatter.IndexAxisValueFormatter),
 * which no registry serves: labels an axis value with the text at that index.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Returns the text at the rounded index, or empty text when that index is out of range or, as for
 * 2.6, differs from the truncated value.
 */
public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private String[] mValues = new String[]{};
    private int mValueCount = 0;

    public IndexAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= mValueCount || index != (int) value) {
            return "";
        }
        return mValues[index];
    }

    public String[] getValues() {
        return mValues;
    }

    public void setValues(String[] values) {
        if (values == null) {
            values = new String[]{};
        }
        this.mValues = values;
        this.mValueCount = values.length;
    }
}
