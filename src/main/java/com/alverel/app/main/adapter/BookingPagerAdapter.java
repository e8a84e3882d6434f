/*
 * Supplies a view pager with three booking-list fragments, one per tab position, in the order
 * wait-confirm, wait-go-store, complete. As a state pager adapter it may destroy off-screen
 * fragments and keep only their saved state, so getItem can be called again for a position and
 * builds a new instance each time.
 */
package com.alverel.app.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.main.ui.BookingCompleteFragment;
import com.alverel.app.main.ui.BookingWaitConfirmFragment;
import com.alverel.app.main.ui.BookingWaitGoStoreFragment;

public class BookingPagerAdapter extends FragmentStatePagerAdapter {

    public BookingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        AbsMvpFragment fragment = null;
        switch (position) {
            case 0:
                fragment = BookingWaitConfirmFragment.newInstance();
                break;
            case 1:
                fragment = BookingWaitGoStoreFragment.newInstance();
                break;
            case 2:
                fragment = BookingCompleteFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Has to match the cases in getItem, which returns null for any position past 2.
        return 3;
    }
}
