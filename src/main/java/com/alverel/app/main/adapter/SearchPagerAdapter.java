/*
 * Pages search results for one keyword across two tabs: goods at position 0 and science content at
 * position 1. Each fragment is created with the keyword given to the constructor.
 */
package com.alverel.app.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.main.ui.GoodSearchFragment;
import com.alverel.app.main.ui.SearchScienceFragment;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Private with no setter, so every page this adapter builds searches the same keyword.
     */
    private String keyword;

    public SearchPagerAdapter(FragmentManager fm, String keyword) {
        super(fm);
        this.keyword=keyword;
    }

    @Override
    public Fragment getItem(int position) {
        AbsMvpFragment fragment=null;
        switch (position) {
            case 0:
                fragment= GoodSearchFragment.newInstance(keyword);
                break;
            case 1:
                fragment= SearchScienceFragment.newInstance(keyword);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
