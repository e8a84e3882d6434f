/*
 * Paints separators between RecyclerView items in a vertical or horizontal linear list. The
 * constructors load the theme's listDivider drawable and may replace it with a resource drawable
 * or add a colored paint, setting spacing as they go. getItemOffsets reserves that gap after each
 * item, and onDraw fills it in the orientation fixed at construction.
 */
package com.alverel.app.framework.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Desc : 分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only created by the height-and-color constructor; onDraw fills each gap with it whenever it
     * is non-null, independently of divider.
     */
    private Paint dividerPaint;
    private Drawable divider;
    private int orientation;
    private int spacing = 2;
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public ListDividerDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager constants pass; anything else throws before any field
        // is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        TypedArray array = context.obtainStyledAttributes(ATTRS);
        divider = array.getDrawable(0);
        array.recycle();
    }

    public ListDividerDecoration(Context context, int orientation, int dividerId) {
        this(context, orientation);
        // Replaces the theme drawable; its intrinsic height (vertical) or width (horizontal) sets the gap.
        divider = ContextCompat.getDrawable(context, dividerId);
        // A drawable of intrinsic size 1 by 3 gives spacing 3 in a vertical list and 1 in a
        // horizontal one.
        spacing = orientation == LinearLayoutManager.HORIZONTAL
                ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
    }

    public ListDividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        // The same value is the gap in both orientations, so a horizontal list uses it as the
        // strip width.
        this.spacing = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Vertical lists add the gap under each item and horizontal ones add it to its right; with
        // spacing 2, every child gets 2 extra pixels there.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, spacing, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        // Stops before the last attached child, so the bottom-most visible item gets no strip
        // drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Child bottom 100, bottom margin 4 and spacing 2 give a strip from y 104 to 106
            // across the padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        // Every attached child, the last included, gets a strip to its right.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Right edge 200, margin 0 and spacing 2 give x 200 to 202 over the parent's height
            // inside its padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + spacing;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }

    }
}
