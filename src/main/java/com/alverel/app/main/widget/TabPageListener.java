package com.alverel.app.main.widget;

import android.support.v4.view.ViewPager;

/**
 * Keeps MainTab in step with the home pager: while a page scrolls, the two tabs beside it blend
 * their text colours and icons by the scroll offset; a selected page marks its tab.
 */
public class TabPageListener implements ViewPager.OnPageChangeListener {

    private final MainTab mainTab;

    public TabPageListener(MainTab mainTab) {
        this.mainTab = mainTab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset > 0) {
            mainTab.updateTextColors(position, positionOffset);
            mainTab.updateIconAlpha(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mainTab.setCurrentSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
