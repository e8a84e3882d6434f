/*
 * Tab icon that cross-fades from a normal look to a selected look as a fraction moves from 0 to 1.
 * The constructor reads the colour, icons and title from XML. onFinishInflate places the normal
 * and selected icons in two image views. setXPercentage tints the normal icon by blending grey
 * toward tabColor, swaps the two icons' alpha in the second half of the range, and then redraws.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import android.support.annotation.Nullable;

import com.alverel.app.main.R;

public class TabView extends FrameLayout {
    private static final int NORMAL_COLOR = 0xffb2b1c3;// 正常状态颜色
    private static final int DEFAULT_COLOR = 0xff45c01a;
    private int tabColor = DEFAULT_COLOR;           // 选中后颜色
    private Drawable icon;                          // 正常icon
    private Drawable selectedIcon;                  // 选中后icon
    private String title;                           // 文本

    private ImageView iconView;
    private ImageView selectedIconView;

    public TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.tab_layout, this);
        // This is the only constructor, so the view can only be built with an attribute set, as
        // layout inflation does.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabView);

        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.TabView_tabColor) {
                // Only attributes present in XML are visited. Without tabColor, tabColor keeps its
                // initial DEFAULT_COLOR.
                tabColor = a.getColor(attr, DEFAULT_COLOR);

            } else if (attr == R.styleable.TabView_tabImage) {
                icon = a.getDrawable(attr);

            } else if (attr == R.styleable.TabView_tabSelectedImage) {
                selectedIcon = a.getDrawable(attr);

            } else if (attr == R.styleable.TabView_tabTitle) {
                title = a.getString(attr);
            }
        }

        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        iconView = findViewById(R.id.tab_image);
        // tabImage and tabSelectedImage must both be set in XML, because both drawables are used
        // here without a null check. The normal icon starts fully visible in grey and the selected
        // one starts hidden.
        icon.setTint(NORMAL_COLOR);
        icon.setAlpha(255);
        iconView.setImageDrawable(icon);

        selectedIconView = findViewById(R.id.tab_selected_image);
        selectedIcon.setAlpha(0);
        selectedIconView.setImageDrawable(selectedIcon);
    }

    /**
     * 里布局滑动距离
     */
    public void setXPercentage(float fraction) {
        // Values outside 0 to 1 are ignored and leave the icons unchanged.
        if (fraction < 0f || fraction > 1f)
            return;

        // At 0 the icon is the grey NORMAL_COLOR; at 1 it is tabColor.
        int color = blendColor(fraction, NORMAL_COLOR, tabColor);
        icon.setTint(color);

        // Below 0.5 only the normal icon shows, so the first half of the range changes colour
        // alone.
        if (fraction < 0.5 || fraction > 1f) {
            icon.setAlpha(255);
            selectedIcon.setAlpha(0);
        } else {
            // This equals 255 times (2·fraction − 1). A fraction of 0.5 gives 0; 0.75 gives 127.5,
            // rounded up to 128, so the normal icon gets 127; 1 gives 255.
            int nextTintAlpha = (int) Math.ceil(255f * (1f + 2f * (fraction - 1f)));
            icon.setAlpha(255 - nextTintAlpha);
            selectedIcon.setAlpha(nextTintAlpha);
        }

        invalidateView();
    }

    /**
     * 重绘
     */
    private void invalidateView() {
        // invalidate may only be called on the main thread, so other threads use postInvalidate.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * 颜色融洽
     */
    private int blendColor(float ratio, int colorA, int colorB) {
        // Channels are unpacked to the range 0 to 1. Colour channels are raised to the power 2.2
        // so they mix in near-linear light, while alpha is mixed directly.
        float a = ((colorA >> 24) & 0xff) / 255f;
        float r = ((colorA >> 16) & 0xff) / 255f;
        float g = ((colorA >> 8) & 0xff) / 255f;
        float b = (colorA & 0xff) / 255f;

        r = (float) Math.pow(r, 2.2);
        g = (float) Math.pow(g, 2.2);
        b = (float) Math.pow(b, 2.2);

        float a2 = ((colorB >> 24) & 0xff) / 255f;
        float r2 = ((colorB >> 16) & 0xff) / 255f;
        float g2 = ((colorB >> 8) & 0xff) / 255f;
        float b2 = (colorB & 0xff) / 255f;

        r2 = (float) Math.pow(r2, 2.2);
        g2 = (float) Math.pow(g2, 2.2);
        b2 = (float) Math.pow(b2, 2.2);

        float a3 = (float) (a + ratio * (a2 - a));
        float r3 = (float) (r + ratio * (r2 - r));
        float g3 = (float) (g + ratio * (g2 - g));
        float b3 = (float) (b + ratio * (b2 - b));

        // The mixed channels go back through the 1/2.2 power. At ratio 0 this returns colorA and
        // at ratio 1 it returns colorB, within rounding.
        r3 = (float) Math.pow(r3, 1 / 2.2);
        g3 = (float) Math.pow(g3, 1 / 2.2);
        b3 = (float) Math.pow(b3, 1 / 2.2);

        return (Math.round(a3 * 255) << 24) | (Math.round(r3 * 255) << 16)
                | (Math.round(g3 * 255) << 8) | Math.round(b3 * 255);
    }
}
