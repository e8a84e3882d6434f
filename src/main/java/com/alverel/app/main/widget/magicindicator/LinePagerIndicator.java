package com.alverel.app.main.widget.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Indicator drawing a (rounded) line at the bottom, under its title: full length when the title is
 * selected, shrinking to nothing as the pager scrolls away from it. Sizes are in pixels; yOffset
 * lifts the line from the bottom edge.
 */
public class LinePagerIndicator extends View implements PagerIndicator {

    /** The line is lineWidth long; in any other mode (or without a lineWidth) it spans the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mode = MODE_EXACTLY;
    private float lineWidth;
    private float lineHeight;
    private float yOffset;
    private float roundRadius;
    private View title;
    private float fraction;
    private int selectPosition;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** The line colour (the callers pass one). */
    public void setColors(int color) {
        paint.setColor(color);
    }

    @Override
    public void attachTo(View title) {
        this.title = title;
        // Redraw when the title moves or resizes (dividers, text size).
        title.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                invalidate();
            }
        });
    }

    @Override
    public void onSelectFraction(float fraction) {
        this.fraction = fraction;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selectPosition = position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null || fraction <= 0f) {
            return;
        }
        // The title sits in the title row, which sits in this view's parent.
        View row = (View) title.getParent();
        float center = (row != null ? row.getLeft() : 0) + title.getLeft() + title.getWidth() / 2f;
        float width = (mode == MODE_EXACTLY && lineWidth > 0 ? lineWidth : title.getWidth()) * fraction;
        float bottom = getHeight() - yOffset;
        rect.set(center - width / 2, bottom - lineHeight, center + width / 2, bottom);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
