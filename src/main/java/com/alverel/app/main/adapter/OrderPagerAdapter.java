/*
 * Supplies the five order tabs to a view pager, creating a fresh fragment for each position. The
 * tabs in order are all, awaiting payment, incomplete, complete and cancelled.
 */
package com.alverel.app.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.main.ui.OrderAllFragment;
import com.alverel.app.main.ui.OrderCancleFragment;
import com.alverel.app.main.ui.OrderCompleteFragment;
import com.alverel.app.main.ui.OrderUnCompleteFragment;
import com.alverel.app.main.ui.OrderWaitPayFragment;

/**
 * 订单列表Adapter
 */

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentStatePagerAdapter calls this only when it needs a new instance for a page, and it
     * keeps saved state for destroyed pages. Positions outside 0 to 4 return null, but getCount
     * keeps them from being requested.
     */
    @Override
    public Fragment getItem(int position) {

        AbsMvpFragment fragment = null;

        switch (position) {
            case 0:
                fragment = OrderAllFragment.newInstance();// 全部
                break;
            case 1:
                fragment = OrderWaitPayFragment.newInstance();// 待付款
                break;
            case 2:
                fragment = OrderUnCompleteFragment.newInstance();// 未完成
                break;
            case 3:
                fragment = OrderCompleteFragment.newInstance();// 已完成
                break;
            case 4:
                fragment = OrderCancleFragment.newInstance();// 已取消
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }

}
