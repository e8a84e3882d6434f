/*
 * Wraps a RulerView with a value label and a unit label. setRulerValue applies a height or weight
 * preset, and each change on the ruler writes its value to the label and to the static
 * currentValue, which getRulerValue returns. Because the field is static, every instance shares
 * one value, and the most recent change from any ruler is the one returned.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.main.R;
import com.zkk.view.rulerview.RulerView;

//自定义刻度尺
public class CustomRulerView extends LinearLayout {
    private LinearLayout rootLayout;
    private TextView valueText, unitText;
    private RulerView rulerView;
    /**
     * Starts at 54 until a ruler reports a change, and is shared across all instances.
     */
    private static int currentValue=54;

    public CustomRulerView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomRulerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomRulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_ruler_view, this, true);
        valueText = rootLayout.findViewById(R.id.tv_weight);
        unitText = rootLayout.findViewById(R.id.tvUnit);
        rulerView = rootLayout.findViewById(R.id.ruler_weight);

        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {

            @Override
            public void onValueChange(float value) {
                valueText.setText("" + value);
                // The cast drops the fraction, so 170.9 is stored as 170 while the label still
                // shows 170.9.
                currentValue=(int )value;
            }
        });
    }


    /**
     * Type 0 sets the height unit and the label 170.5, and type 1 sets the weight unit and 50.5;
     * in each case the label matches the first value passed to setValue. Any other type changes
     * nothing, and currentValue is updated only through the listener.
     */
    public void setRulerValue(int type) {
        switch (type) {
            case 0:
                unitText.setText(R.string.str_ruler_height);
                valueText.setText("170.5");
                rulerView.setValue(170.5f, 20.0f, 260f, 0.1f);
                break;
            case 1:
                unitText.setText(R.string.str_ruler_weight);
                valueText.setText("50.5");
                rulerView.setValue(50.5f, 20.0f, 200f, 0.1f);
                break;
            default:
                break;

        }
    }
    public static int getRulerValue() {
       return currentValue;
    }
}
