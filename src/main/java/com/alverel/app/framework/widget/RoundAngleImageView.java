/*
 * Image view that draws itself into an offscreen bitmap, erases the area outside each rounded
 * corner, optionally strokes a ring in circle mode, then copies the bitmap to the real canvas.
 * Corner radii come from XML attributes or setCornerRadius, and circle mode replaces them on each
 * draw. The offscreen bitmap is reused until the view's size changes.
 */
package com.alverel.app.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.alverel.app.framework.R;

/**
 * 圆角圆形 ImageView
 */
public class RoundAngleImageView extends AppCompatImageView {

    private Paint fillPaint, bitmapPaint;

    /**
     * General radius in pixels, read only as the XML default for each corner and rewritten in
     * circle mode.
     */
    private int radius;
    private int radiusLT, radiusRT, radiusLB, radiusRB;
    private int ringWidth = 0;
    private int ringColor = 0xffffffff;
    private boolean isCircle = false;
    private Paint ringPaint;

    /**
     * 缓存绘制结果的位图与画布
     */
    Bitmap cacheBitmap;
    Canvas cacheCanvas;


    public RoundAngleImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);

    }


    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.RoundAngleImageView);
            // Per-corner attributes fall back to the general radius, so radius=8dp with only
            // radius_LT=0 rounds three corners.
            radius = (int) typedArray.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_radius, radius);
            radiusLB = (int) typedArray.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_radius_LB, radius);
            radiusLT = (int) typedArray.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_radius_LT, radius);
            radiusRB = (int) typedArray.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_radius_RB, radius);
            radiusRT = (int) typedArray.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_radius_RT, radius);

            isCircle = typedArray.getBoolean(R.styleable.RoundAngleImageView_isCircle, false);
            ringWidth = typedArray.getDimensionPixelSize(R.styleable.RoundAngleImageView_ringWidth, ringWidth);
            ringColor = typedArray.getColor(R.styleable.RoundAngleImageView_ringColor, ringColor);

            typedArray.recycle();

        }

        // DST_OUT removes destination pixels under opaque source, so this fully opaque fill erases
        // each corner path to transparency rather than painting white.
        fillPaint = new Paint();
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setAntiAlias(true);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringColor);

    }


    @Override
    public void draw(Canvas canvas) {

        //如果没有宽高，不进行绘制
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.draw(canvas);
            return;
        }

        // Rebuilds the bitmap only when it is missing or sized differently from the view;
        // ARGB_4444 keeps an alpha channel so erased corners stay transparent.
        if (cacheBitmap == null || cacheBitmap.getWidth() != getWidth() || cacheBitmap.getHeight() != getHeight()) {
            cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            cacheCanvas = new Canvas(cacheBitmap);
        }
        if (cacheCanvas == null) {
            cacheCanvas = new Canvas(cacheBitmap);
        }

        // 先绘制自身内容
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Renders the normal image content into the cache; the clear just above stops the previous
        // frame showing through erased corners.
        super.draw(cacheCanvas);

        // Overwrites every corner radius from the width alone on each draw, so setCornerRadius has
        // no visible effect while circle mode is on.
        if (isCircle) {
            radius = (int) (getWidth() * 1.0f / 2);
            radiusLB = radius;
            radiusLT = radius;
            radiusRB = radius;
            radiusRT = radius;
        }

        // 绘制圆角
        drawLeftTopCorner(cacheCanvas);
        drawRightTopCorner(cacheCanvas);
        drawLeftBottomCorner(cacheCanvas);
        drawRightBottomCorner(cacheCanvas);

        // 绘制圆形边框
        if (isCircle && ringWidth >= 1) {
            // The stroke is centred on the circle, so its radius is pulled in by half the ring
            // width: width 100 and ring 4 give radius 48, stroke spanning 46 to 50.
            cacheCanvas.drawCircle(getWidth() * 1.0f / 2, getHeight() * 1.0f / 2, getWidth() * 1.0f / 2 - ringWidth * 1.0f / 2, ringPaint);
        }

        // 最后将画好的内容取出画入该画布中
        canvas.drawBitmap(cacheBitmap, 0, 0, bitmapPaint);
    }


    // 左上角
    private void drawLeftTopCorner(Canvas canvas) {
        // Traces from (0, r) to the corner, along the top to (r, 0), then a quarter arc of the
        // circle in the 2r square back toward (0, r). Erasing this closed shape leaves the rounded
        // corner, and with r = 0 nothing is erased.
        Path path = new Path();
        path.moveTo(0, radiusLT);
        path.lineTo(0, 0);
        path.lineTo(radiusLT, 0);
        path.arcTo(new RectF(0, 0, radiusLT * 2, radiusLT * 2), -90, -90);
        path.close();
        canvas.drawPath(path, fillPaint);
    }


    /**
     * Argument order is left-bottom, left-top, right-top, right-bottom; postInvalidate schedules
     * the redraw and may be called off the UI thread.
     */
    public void setCornerRadius(int leftBottom, int leftTop, int rightTop, int rightBottom) {

        radiusLB = leftBottom;
        radiusRT = rightTop;
        radiusLT = leftTop;
        radiusRB = rightBottom;

        postInvalidate();
    }



    // 左下角
    private void drawLeftBottomCorner(Canvas canvas) {
        // Same construction mirrored to the bottom-left, with the arc box anchored at the bottom
        // edge.
        Path path = new Path();
        path.moveTo(0, getHeight() - radiusLB);
        path.lineTo(0, getHeight());
        path.lineTo(radiusLB, getHeight());
        path.arcTo(new RectF(0, getHeight() - radiusLB * 2, 0 + radiusLB * 2, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    // 右下角
    private void drawRightBottomCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - radiusRB, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radiusRB);
        path.arcTo(new RectF(getWidth() - radiusRB * 2, getHeight() - radiusRB * 2,
                getWidth(), getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    // 右上角
    private void drawRightTopCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), radiusRT);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radiusRT, 0);
        path.arcTo(new RectF(getWidth() - radiusRT * 2, 0, getWidth(), 0 + radiusRT * 2), -90, 90);
        path.close();
        canvas.drawPath(path, fillPaint);
    }
}
