/*
 * Feeds a view pager from parallel lists of titles and fragments, where position i uses the i-th
 * entry of each list.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带有标题的Fragment PagerAdapter
 */

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public TitledFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries for
        // getItem to serve every position.
        return titles.size();
    }

    @Override
    public
    @Nullable
    CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
