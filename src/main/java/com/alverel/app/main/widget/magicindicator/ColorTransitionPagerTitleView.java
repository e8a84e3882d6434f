package com.alverel.app.main.widget.magicindicator;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * Text tab title whose colour passes gradually from normal to selected as the pager scrolls.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    protected int colorAt(float fraction) {
        return (Integer) EVALUATOR.evaluate(fraction, normalColor, selectedColor);
    }
}
