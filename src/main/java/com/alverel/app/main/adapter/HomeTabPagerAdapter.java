/*
 * Supplies the home screen's two detection pages. Position 0 builds a HomeDetectionFragment and
 * position 1 builds a HomeTraceFragment, each created new whenever the pager asks for it.
 */
package com.alverel.app.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.main.ui.HomeDetectionFragment;
import com.alverel.app.main.ui.HomeTraceFragment;

/**
 * As a state pager adapter, it destroys pages the pager drops and rebuilds them through getItem
 * from their saved state.
 */
public class HomeTabPagerAdapter extends FragmentStatePagerAdapter {
    public HomeTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        AbsMvpFragment fragment = null;
        switch (position) {
            case 0:
                fragment = HomeDetectionFragment.newInstance();
                break;
            case 1:
                fragment = HomeTraceFragment.newInstance();
                break;
            // Any other position returns null. getCount keeps the pager to positions 0 and 1.
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
