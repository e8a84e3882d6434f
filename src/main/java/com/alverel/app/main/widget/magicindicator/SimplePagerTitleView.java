package com.alverel.app.main.widget.magicindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text tab title: shows the selected colour (and size, and bold when asked) once it is more than
 * half selected, else the normal ones. Text sizes are in sp; 0 leaves the size as set.
 */
public class SimplePagerTitleView extends TextView implements PagerTitleView {

    protected int normalColor;
    protected int selectedColor;
    protected float mNormalTextSize;
    protected float mSelectTextSize;
    private boolean mBlod;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        normalColor = selectedColor = getCurrentTextColor();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setmNormalTextSize(float mNormalTextSize) {
        this.mNormalTextSize = mNormalTextSize;
    }

    public void setmSelectTextSize(float mSelectTextSize) {
        this.mSelectTextSize = mSelectTextSize;
    }

    /** Bold text for the selected title. */
    public void setmBlod(boolean mBlod) {
        this.mBlod = mBlod;
    }

    @Override
    public void onSelectFraction(float fraction) {
        setTextColor(colorAt(fraction));
        float size = sizeAt(fraction);
        if (size > 0) {
            setTextSize(size);
        }
        if (mBlod) {
            setTypeface(fraction >= 0.5f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    protected int colorAt(float fraction) {
        return fraction >= 0.5f ? selectedColor : normalColor;
    }

    protected float sizeAt(float fraction) {
        return fraction >= 0.5f ? mSelectTextSize : mNormalTextSize;
    }
}
