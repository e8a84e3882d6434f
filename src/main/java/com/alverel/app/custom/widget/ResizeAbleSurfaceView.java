/*
 * SurfaceView whose size can be pinned at run time: resize stores a width and height, fixes the
 * surface buffer to them and requests a new layout, after which onMeasure reports that size in
 * place of the parent's constraints.
 */
package com.alverel.app.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeAbleSurfaceView extends SurfaceView {
    // -1 means no fixed size has been set; normal measuring applies
    private int width = -1;
    private int height = -1;

    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a pair with neither value -1 overrides measuring; for example resize(640, 480)
        // makes the view measure 640x480.
        if (-1 != width && -1 != height) {
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void resize(int w, int h) {
        width = w;
        height = h;
        getHolder().setFixedSize(w, h);
        requestLayout();
        invalidate();
    }
}
