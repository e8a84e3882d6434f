/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), which no registry
 * serves: one to three linked wheels (e.g. province, city, district). Changing a wheel refills the
 * wheels after it; confirm reports the three indexes (0 for a wheel not in use).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected View createWheels() {
        LinearLayout row = newWheelRow();
        wheel1 = addWheel(row);
        wheel2 = options2Items != null ? addWheel(row) : null;
        wheel3 = options3Items != null ? addWheel(row) : null;
        setWheelValues(wheel1, texts(options1Items), 0);
        refill2();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill2();
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refill3();
                }
            });
        }
        return row;
    }

    private void refill2() {
        if (wheel2 != null) {
            setWheelValues(wheel2, texts(at(options2Items, wheel1.getValue())), 0);
        }
        refill3();
    }

    private void refill3() {
        if (wheel3 != null) {
            List<List<T>> cities = at(options3Items, wheel1.getValue());
            setWheelValues(wheel3, texts(at(cities, wheel2 == null ? 0 : wheel2.getValue())), 0);
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(),
                    wheel3 == null ? 0 : wheel3.getValue(),
                    clickView);
        }
    }
}
