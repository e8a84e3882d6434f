/*
 * Stand-in for Banner 1.4 (com.youth.banner.transformer.DefaultTransformer), which no registry
 * serves: the plain side-by-side page slide, so pages are left as ViewPager places them.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0);
        page.setAlpha(1f);
    }
}
