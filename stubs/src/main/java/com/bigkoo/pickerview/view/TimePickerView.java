/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), which no registry
 * serves: wheels for the fields setType turns on (year, month, day, hours, minutes, seconds),
 * starting at setDate (or now), years limited to the range; confirm reports the date, kept
 * inside the range.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar shown;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /** The date the wheels open on. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
    }

    private Calendar start() {
        if (mPickerOptions.startDate != null) {
            return mPickerOptions.startDate;
        }
        Calendar c = Calendar.getInstance();
        c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private Calendar end() {
        if (mPickerOptions.endDate != null) {
            return mPickerOptions.endDate;
        }
        Calendar c = Calendar.getInstance();
        c.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start())) {
            c.setTimeInMillis(start().getTimeInMillis());
        } else if (c.after(end())) {
            c.setTimeInMillis(end().getTimeInMillis());
        }
        return c;
    }

    @Override
    protected View createWheels() {
        shown = Calendar.getInstance();
        if (mPickerOptions.date != null) {
            shown.setTimeInMillis(mPickerOptions.date.getTimeInMillis());
        }
        clamp(shown);
        boolean[] type = mPickerOptions.type;
        LinearLayout row = newWheelRow();
        for (int i = 0; i < 6; i++) {
            wheels[i] = type != null && i < type.length && type[i] ? addWheel(row) : null;
        }
        int startYear = start().get(Calendar.YEAR);
        int endYear = end().get(Calendar.YEAR);
        fill(0, startYear, endYear, shown.get(Calendar.YEAR));
        fill(1, 1, 12, shown.get(Calendar.MONTH) + 1);
        fillDays();
        fill(3, 0, 23, shown.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, shown.get(Calendar.MINUTE));
        fill(5, 0, 59, shown.get(Calendar.SECOND));
        NumberPicker.OnValueChangeListener dayRefresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                fillDays();
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(dayRefresh);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(dayRefresh);
        }
        return row;
    }

    private void fill(int index, int from, int to, int selected) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        String[] texts = new String[to - from + 1];
        for (int i = 0; i < texts.length; i++) {
            int v = from + i;
            texts[i] = (index == 0 ? String.valueOf(v) : (v < 10 ? "0" + v : String.valueOf(v))) + LABELS[index];
        }
        wheel.setTag(from);
        setWheelValues(wheel, texts, selected - from);
    }

    private void fillDays() {
        Calendar probe = (Calendar) shown.clone();
        probe.set(Calendar.DAY_OF_MONTH, 1);
        int max = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, 1, max, Math.min(shown.get(Calendar.DAY_OF_MONTH), max));
    }

    private int wheelValue(int index) {
        return (Integer) wheels[index].getTag() + wheels[index].getValue();
    }

    /** Copies the shown wheels into {@code shown}, keeping the day within the month. */
    private void readWheels() {
        int year = wheels[0] != null ? wheelValue(0) : shown.get(Calendar.YEAR);
        int month = wheels[1] != null ? wheelValue(1) - 1 : shown.get(Calendar.MONTH);
        int day = wheels[2] != null ? wheelValue(2) : shown.get(Calendar.DAY_OF_MONTH);
        Calendar probe = (Calendar) shown.clone();
        probe.set(year, month, 1);
        day = Math.min(day, probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        shown.set(year, month, day);
        for (int i = 3; i < 6; i++) {
            if (wheels[i] != null) {
                shown.set(FIELDS[i], wheelValue(i));
            }
        }
    }

    @Override
    protected void returnData() {
        readWheels();
        clamp(shown);
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(shown.getTime(), clickView);
        }
    }
}
