/*
 * Provides the favourites pager's pages. The tab titles come from a string array resource and set
 * the page count, and each position maps to a new list fragment.
 */
package com.alverel.app.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alverel.app.mine.R;
import com.alverel.app.mine.ui.fragment.ArticleFragment;
import com.alverel.app.mine.ui.fragment.DietFragment;
import com.alverel.app.mine.ui.fragment.HealthGoodsFragment;

/**
 * The favourites: articles, diets and goods.
 */
public class CollectPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public CollectPagerAdapter(FragmentManager fm, Context context, int currentTab) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.mine_collect_tabs);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is articles, 1 is diets and every other position is goods, so an array with
        // more than three titles would repeat the goods page.
        switch (position) {
            case 0:
                return ArticleFragment.newInstance();
            case 1:
                return DietFragment.newInstance();
            default:
                return HealthGoodsFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
