/*
 * Stand-in for Banner 1.4 (com.youth.banner.Transformer), which no registry serves: the page
 * transformer classes passed to Banner.setBannerAnimation.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
}
