/*
 * Custom view that draws one indicator mark as a rounded bar filled with a fixed grey. The bar is
 * as tall as the view, with corner radius half the height, and it is anchored left, right or
 * centred according to location. rectWidth stretches the bar beyond a circle of the view's height,
 * and setting it triggers a redraw.
 */
package com.alverel.app.guide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.alverel.app.guide.R;

/**
 * banner indicator item
 */
public class BannerItemView extends View {

    private static final String TAG = "BannerItemView";

    public static final int LOCATION_CENTER = 0;
    public static final int LOCATION_RIGHT = 1;
    public static final int LOCATION_LEFT = 2;

    // 0  center ,1  right, 2  left
    private int location = LOCATION_CENTER;
    private RectF rect;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rectWidth;
    private int index;

    public BannerItemView(Context context) {
        super(context);
        rect = new RectF();
        paint.setColor(context.getResources().getColor(R.color.color_acacac));
    }

    public BannerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        context.obtainStyledAttributes(attrs, R.styleable.BannerItemView).recycle();

        rect = new RectF();
        paint.setColor(context.getResources().getColor(R.color.color_acacac));
    }

    public BannerItemView(Context context, int location) {
        this(context);
        this.location = location;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bar width is height plus rectWidth for left and right, and height plus twice
        // rectWidth for centre; any other location leaves the rect as last set, which starts
        // empty.
        switch (location) {
            case LOCATION_LEFT:
                rect.left = 0;
                // Example: height 10 and rectWidth 6 give a bar from 0 to 16, anchored at the left
                // edge.
                rect.right = getHeight() + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case LOCATION_RIGHT:
                rect.left = getWidth() - getHeight() - rectWidth;
                rect.right = getWidth();
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case LOCATION_CENTER:
                // getWidth()/2 and getHeight()/2 are integer divisions; width 40, height 10 and
                // rectWidth 6 give left 20-5-6=9 and right 31.
                rect.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
                rect.right = getWidth() / 2 + getHeight() / 2 + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            default:
                break;
        }
        // A radius of half the height makes both ends semicircles, so a rectWidth of 0 draws a
        // circle.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }

    public int getLocation() {
        return location;
    }

    /**
     * Takes effect at the next draw; unlike setRectWidth it does not request one.
     */
    public void setLocation(int location) {
        this.location = location;
    }
}
