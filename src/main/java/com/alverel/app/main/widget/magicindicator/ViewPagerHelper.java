/*
 * Forwards every ViewPager page callback (scroll, selection, scroll state) unchanged to the given
 * MagicIndicator, then reports the pager's current item as selected, so an indicator bound to a
 * pager already past page 0 starts in step with it.
 */
package com.alverel.app.main.widget.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Drives a {@link MagicIndicator} from a ViewPager's page changes.
 */
public class ViewPagerHelper {

    /**
     * Call once per pager: each call adds one more listener, so binding twice would forward every
     * event twice.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Start from the page the pager already shows.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
