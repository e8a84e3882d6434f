/*
 * Builds the two pages of the points details pager. Each page is a fresh details fragment, told
 * through its arguments whether it lists gains or uses.
 */
package com.alverel.app.mine.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alverel.app.mine.ui.fragment.IntegralDetailsFragment;

/**
 * Points gained (收入) and points used (支出), one details page each.
 */
public class IntegralPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"收入", "支出"};

    public IntegralPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        IntegralDetailsFragment fragment = IntegralDetailsFragment.newInstance();
        Bundle args = new Bundle();
        // Position 0, titled 收入, gets isIncome true; position 1, titled 支出, gets false.
        args.putBoolean("isIncome", position == 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // The title array fixes the count at two, matching the two argument cases above.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
