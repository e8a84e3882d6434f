/*
 * Supplies a fixed four-page pager with one fragment per member level, creating a new fragment for
 * a position whenever the pager asks for one.
 */
package com.alverel.app.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alverel.app.mine.ui.fragment.FragmentMemberLever1;
import com.alverel.app.mine.ui.fragment.FragmentMemberLever2;
import com.alverel.app.mine.ui.fragment.FragmentMemberLever3;
import com.alverel.app.mine.ui.fragment.FragmentMemberLever4;

/**
 * The four member level pages, lowest first.
 */
public class MemberLevelPagerAdapter extends FragmentPagerAdapter {

    public MemberLevelPagerAdapter(FragmentManager fm, Context context, int currentLevel) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to levels one to three, and any other position maps to level four.
        switch (position) {
            case 0:
                return FragmentMemberLever1.newInstance();
            case 1:
                return FragmentMemberLever2.newInstance();
            case 2:
                return FragmentMemberLever3.newInstance();
            default:
                return FragmentMemberLever4.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Fixed at four to match the switch. The pager has no page titles.
        return 4;
    }
}
