/*
 * Supplies up to three coupon tab fragments and their titles from one fixed title table, with the
 * visible tab count set by the caller.
 */
package com.alverel.app.mall.ui.coupon.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.coupon.CouponHadExpiredFragment;
import com.alverel.app.mall.ui.coupon.CouponHadUsedFragment;
import com.alverel.app.mall.ui.coupon.CouponNoUsedFragment;

/**
 * The coupon tabs: not used, used, expired (the first count of them).
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.coupon_tab_not_used, R.string.coupon_tab_used, R.string.coupon_tab_expired};

    private final Context context;
    private final int count;

    public CouponPagerAdapter(FragmentManager fm, Context context, int count) {
        super(fm);
        this.context = context;
        // Clamped to three so getPageTitle never reads past TITLES: count 5 gives 3 tabs, count 2
        // leaves out the expired tab.
        this.count = Math.min(count, TITLES.length);
    }

    /**
     * FragmentPagerAdapter calls getItem only when it has no fragment for that position yet, so
     * newInstance does not run on every page switch.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CouponNoUsedFragment.newInstance();
            case 1:
                return CouponHadUsedFragment.newInstance();
            // Covers position 2; with count clamped, no higher position is asked for.
            default:
                return CouponHadExpiredFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
