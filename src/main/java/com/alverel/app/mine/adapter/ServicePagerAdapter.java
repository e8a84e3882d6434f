/*
 * Supplies the service pager's pages, titled from a string array resource whose length sets the
 * page count. Each position gets a newly made fragment from a no-argument factory, and that
 * fragment loads its own orders.
 */
package com.alverel.app.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alverel.app.mine.R;
import com.alverel.app.mine.data.MyDoctorOrderBean;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.ui.fragment.DetectionFragment;
import com.alverel.app.mine.ui.fragment.PhysicianFragment;
import com.alverel.app.mine.ui.fragment.PhysiotherapyFragment;

import java.util.List;

/**
 * My services: detection (regular services), physiotherapy (special services) and doctor orders;
 * each page loads its own list.
 */
public class ServicePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public ServicePagerAdapter(FragmentManager fm, Context context, int currentTab, List<MyServiceOrderBean> regularOrders,
                               List<MyServiceOrderBean> specialOrders, List<MyDoctorOrderBean> doctorOrders) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.mine_service_tabs);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is detection, 1 is physiotherapy and every later position is the doctor
        // orders page, so a longer title array would repeat that page.
        switch (position) {
            case 0:
                return DetectionFragment.newInstance();
            case 1:
                return PhysiotherapyFragment.newInstance();
            default:
                return PhysicianFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Titles and pages share positions, so the title array must hold at least three entries
        // for all three pages to appear.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
