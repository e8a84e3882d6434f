/*
 * Lays out radio buttons left to right, wrapping to a new row when the next button would exceed
 * the available width, and reports taps through a callback that carries the button text. onMeasure
 * groups the children into FlowRow objects and sizes the group from their heights. onLayout then
 * reads that same rows list to place each child, so it relies on a measure pass having just run.
 * Each FlowRow tracks its accumulated width and its tallest child, and installs the click handler
 * that forwards taps to the registered listener.
 */
package com.alverel.app.exclusive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowRadioGroup extends RadioGroup {

    /**
     * Kept for the spacing setters, which convert dp to pixels with the display density.
     */
    private Context context;

    // 行集合
    private List<FlowRow> rows;
    // 行间距
    private int verticalSpacing = 10;
    // 列间距
    private int horizontalSpacing = 20;

    public FlowRadioGroup(Context context) {
        this(context, null);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        rows = new ArrayList<FlowRow>();
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        // The value is converted from dp to pixels, while the initial 10 and 20 are used as pixels
        // unconverted; a new value is only picked up by the next measure and layout pass.
        this.horizontalSpacing = dpToPx(context, horizontalSpacing);
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dpToPx(context, verticalSpacing);
    }

    public int dpToPx(Context context, float f) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5 = 23.
        return (int) (f * scale + 0.5f);
    }

    private OnButtonClickListener listener;

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(RadioButton radioButton, String text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        rows.clear();

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = selfWidth - getPaddingLeft() - getPaddingRight();

        FlowRow row = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measures each child with an unspecified size, so its natural width is used whatever
            // the group's width.
            child.measure(0, 0);

            if (row == null) {
                row = new FlowRow();
            }

            // A row always accepts its first child, even one wider than maxWidth. A later child
            // wraps when row width + spacing + child width exceeds maxWidth: with maxWidth 300 and
            // spacing 20, widths 100 and 120 give 240 and fit, and a further 90 gives 350 and
            // starts a new row.
            if (row.getViews().size() == 0) {
                row.addView(child);
            } else if ((row.getWidth() + horizontalSpacing + child.getMeasuredWidth()) > maxWidth) {
                rows.add(row);
                row = new FlowRow();
                row.addView(child);
            } else {
                row.addView(child);
            }

            // The last child closes the current row, because otherwise rows are only added when a
            // new one is started.
            if (i == getChildCount() - 1) {
                rows.add(row);
            }
        }

        // 得到总高度（要考虑 行间距）
        int selfHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < rows.size(); i++) {
            selfHeight += rows.get(i).getHeight();
        }
        selfHeight += (rows.size() - 1) * verticalSpacing;
        setMeasuredDimension(selfWidth, selfHeight);

        // With no children there are no rows, so the formula above would subtract one spacing; the
        // size is then replaced with 0 by 0.
        if (this.getChildCount() == 0) {
            setMeasuredDimension(0, 0);
        }

    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super places the children as a RadioGroup would, and the loop below repositions each
        // one.
        super.onLayout(changed, l, t, r, b);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i < rows.size(); i++) {
            FlowRow row = rows.get(i);

            if (i > 0) {
                // Each row starts below the previous row's tallest child plus verticalSpacing.
                top = top + rows.get(i - 1).getHeight() + verticalSpacing;
            }

            List<View> list = row.getViews();
            for (int j = 0; j < list.size(); j++) {
                View child = list.get(j);

                int curLeft;
                int curTop;

                if (j == 0) {
                    curLeft = left;
                    curTop = top;
                    child.layout(curLeft, curTop, curLeft + child.getMeasuredWidth(), curTop + child.getMeasuredHeight());
                } else {
                    View preView = list.get(j - 1);
                    curLeft = preView.getRight() + horizontalSpacing;
                    curTop = preView.getTop();

                    // A later child takes the previous sibling's top and bottom, so every child in
                    // a row gets the first child's vertical extent.
                    child.layout(curLeft, curTop, curLeft + child.getMeasuredWidth(), preView.getBottom());
                }
            }
        }
    }

    class FlowRow {

        private List<View> views;

        private int width;

        private int height;

        public List<View> getViews() {
            return views;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public FlowRow() {
            views = new ArrayList<View>();
        }

        /**
         * Ignores a view already in this row. Every child must be a RadioButton or the cast
         * throws. The handler replaces any click listener set earlier and is installed again on
         * each measure.
         */
        public void addView(View view) {
            if (!views.contains(view)) {
                RadioButton radioButton = (RadioButton) view;
                radioButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            RadioButton radioButton = (RadioButton) v;
                            listener.onButtonClick(radioButton, radioButton.getText().toString().trim());
                        }
                    }
                });

                if (views.size() == 0) {
                    width = view.getMeasuredWidth();
                } else {
                    width = width + horizontalSpacing + view.getMeasuredWidth();
                }
                // Row height is the tallest child's measured height.
                height = Math.max(view.getMeasuredHeight(), height);
                views.add(view);
            }
        }

    }
}
