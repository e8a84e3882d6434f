/*
 * Radio group that wraps its buttons into rows left to right, starting a new row when the next
 * button would overflow the available width. onMeasure rebuilds the row list and sizes the group
 * to the stacked rows. onLayout then places children from that list, so it depends on a measure
 * pass having run first. Each button added to a row reports its trimmed text to the
 * OnOptionSelectedListener when clicked.
 */
package com.alverel.app.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowRadioGroup extends RadioGroup {

    /**
     * Defaults are raw pixels, while the setters below take dp.
     */
    private int horizontalSpacing = 20;
    private int verticalSpacing = 10;
    private List<FlowRow> rows;
    private Context context;
    private OnOptionSelectedListener listener;

    public FlowRadioGroup(Context context) {
        this(context, null);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rows = new ArrayList<>();
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * No relayout is requested, so the new spacing applies on the next measure pass.
     */
    public void setHorizontalSpacing(int spacing){
        horizontalSpacing = dpToPx(context,spacing);
    }

    public void setVerticalSpacing(int spacing){
        verticalSpacing = dpToPx(context,spacing);
    }

    /**
     * Rounds to nearest: at density 2.75, 10dp gives 27.5 + 0.5 = 28px.
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        rows.clear();
        FlowRow currentRow = null;
        int selfWidth = sizeWidth - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measures each child unconstrained at its natural size, so a button wider than the
            // row keeps its full width.
            child.measure(0, 0);
            if (currentRow == null) {
                currentRow = new FlowRow();
            }
            // A row's first child is always accepted even if it alone overflows. With 300px free,
            // spacing 20 and widths 120, 120, 100: 120 + 20 + 120 = 260 fits, but 260 + 20 + 100 =
            // 380 does not, so the 100 opens a second row.
            if (currentRow.getViews().size() == 0) {
                currentRow.addView(child);
            } else if (currentRow.getWidth() + horizontalSpacing + child.getMeasuredWidth() > selfWidth) {
                rows.add(currentRow);
                currentRow = new FlowRow();
                currentRow.addView(child);
            } else {
                currentRow.addView(child);
            }
            // The row being filled is only stored on overflow, so the final one is stored here.
            if (i == getChildCount() - 1) {
                rows.add(currentRow);
            }
        }

        int selfHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < rows.size(); i++) {
            selfHeight = selfHeight + rows.get(i).getHeight();
        }
        // Spacing goes only between rows; with no children this would go negative, which the
        // zero-size check below overrides.
        selfHeight = selfHeight + (rows.size() - 1) * verticalSpacing;
        setMeasuredDimension(sizeWidth, selfHeight);
        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs the inherited layout first, then repositions every child from rows.
        super.onLayout(changed, l, t, r, b);
        int currentTopLeftX = getPaddingLeft();
        int currentTopLeftY = getPaddingTop();

        for (int j = 0; j < rows.size(); j++) {
            FlowRow row = rows.get(j);
            if (j > 0) {
                currentTopLeftY = currentTopLeftY + rows.get(j - 1).getHeight() + verticalSpacing;
            }
            List<View> viewList = row.getViews();
            for (int k = 0; k < viewList.size(); k++) {
                View child = viewList.get(k);
                if (k == 0) {
                    child.layout(currentTopLeftX, currentTopLeftY, child.getMeasuredWidth() + currentTopLeftX, child.getMeasuredHeight() + currentTopLeftY);
                } else {
                    View childPre = viewList.get(k - 1);
                    // Later children chain off their predecessor's top and bottom, so every child
                    // in a row spans the first child's height.
                    int cl = childPre.getRight() + horizontalSpacing;
                    int ct = childPre.getTop();
                    int cr = cl + child.getMeasuredWidth();
                    int cb = childPre.getBottom();
                    child.layout(cl, ct, cr, cb);
                }
            }
        }
    }

    class FlowRow {
        private int width;
        private int height;
        private List<View> views = new ArrayList<>();

        public List<View> getViews() {
            return views;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Skips a view already in this row so it is not counted twice. Width is the child widths
         * plus one spacing per gap, and height is the tallest child. The cast requires every child
         * to be a RadioButton, and the listener set here replaces any other click listener on it.
         */
        public void addView(View view) {
            if (!views.contains(view)) {
                ((RadioButton) view).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onOptionSelected(((RadioButton) view).getText().toString().trim());
                        }
                    }
                });

                if (views.size() == 0) {
                    width = view.getMeasuredWidth();
                } else {
                    width = width + view.getMeasuredWidth() + horizontalSpacing;
                }

                height = Math.max(view.getMeasuredHeight(), height);

                views.add(view);
            }
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(String text);
    }
}
