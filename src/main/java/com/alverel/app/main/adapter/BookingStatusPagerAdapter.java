/*
 * Supplies a view pager with five booking-status pages. Each page is a new fragment made by its
 * class's newInstance factory when the pager asks for that position. As a
 * FragmentStatePagerAdapter it may destroy distant pages and save their state, so getItem must be
 * able to rebuild any index on request.
 */
package com.alverel.app.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.main.ui.BookingCancleShoperFragment;
import com.alverel.app.main.ui.BookingCompleteShoperFragment;
import com.alverel.app.main.ui.BookingTimeoutShoperFragment;
import com.alverel.app.main.ui.BookingWaitArriveShoperFragment;
import com.alverel.app.main.ui.BookingWaitConfirmShoperFragment;

public class BookingStatusPagerAdapter extends FragmentStatePagerAdapter {
    public BookingStatusPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position fixes tab order: 0 is the wait-confirm page, 1 wait-arrive, 2 complete, 3 the
        // BookingCancleShoper page and 4 timeout. Any index outside 0 to 4 falls to default and
        // returns null.
        AbsMvpFragment fragment = null;
        switch (position) {
            case 0:
                fragment = BookingWaitConfirmShoperFragment.newInstance();
                break;
            case 1:
                fragment = BookingWaitArriveShoperFragment.newInstance();
                break;
            case 2:
                fragment = BookingCompleteShoperFragment.newInstance();
                break;
            case 3:
                fragment = BookingCancleShoperFragment.newInstance();
                break;
            case 4:
                fragment = BookingTimeoutShoperFragment.newInstance();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // This count must match the number of cases in getItem. A larger value would let the pager
        // request an index that yields null.
        return 5;
    }


}
