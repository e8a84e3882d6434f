package com.alverel.app.main.widget.magicindicator;

import android.content.Context;

/**
 * Text tab title whose colour and text size both pass gradually from normal to selected as the
 * pager scrolls.
 */
public class ColorSizeTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public ColorSizeTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    protected float sizeAt(float fraction) {
        if (mNormalTextSize <= 0 || mSelectTextSize <= 0) {
            return super.sizeAt(fraction);
        }
        return mNormalTextSize + (mSelectTextSize - mNormalTextSize) * fraction;
    }
}
