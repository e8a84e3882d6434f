/*
 * Supplies the six order tabs to a ViewPager. getItem builds the fragment for a position and
 * getPageTitle reads the title at the same index of TITLES, so the array order and the switch
 * order must match. getCount comes from the length of TITLES.
 */
package com.alverel.app.mall.ui.order.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.OrderAllFragment;
import com.alverel.app.mall.ui.order.OrderCompletedFragment;
import com.alverel.app.mall.ui.order.OrderCustomerServiceFragment;
import com.alverel.app.mall.ui.order.OrderObligationFragment;
import com.alverel.app.mall.ui.order.OrderToDeliverFragment;
import com.alverel.app.mall.ui.order.OrderToReceiveFragment;

/**
 * The tabs of my orders: all, to pay, to send, to receive, completed, after-sales.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i holds the title of the fragment getItem returns for position i; adding a tab means
     * editing both.
     */
    private static final int[] TITLES = {R.string.mall_order_tab_all, R.string.mall_order_tab_to_pay,
            R.string.mall_order_tab_to_deliver, R.string.mall_order_tab_to_receive, R.string.mall_order_tab_completed,
            R.string.mall_order_tab_service};

    private final Context context;
    private final int initTab;

    public OrderPagerAdapter(FragmentManager fm, Context context, int initTab) {
        super(fm);
        this.context = context;
        this.initTab = initTab;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return OrderAllFragment.newInstance();
            case 1:
                return OrderObligationFragment.newInstance();
            case 2:
                return OrderToDeliverFragment.newInstance();
            case 3:
                return OrderToReceiveFragment.newInstance();
            case 4:
                return OrderCompletedFragment.newInstance();
            default:
                // Position 5, and any position beyond it, maps to the after-sales tab.
                return OrderCustomerServiceFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
