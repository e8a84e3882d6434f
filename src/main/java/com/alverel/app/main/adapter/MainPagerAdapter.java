/*
 * Supplies the main view pager with three fragments, store, physical examination and hospital, at
 * tab positions 0 to 2. FragmentPagerAdapter keeps created fragments attached through the
 * FragmentManager, so getItem builds each one only when that position has no fragment yet.
 */
package com.alverel.app.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.main.ui.HospitalFragement;
import com.alverel.app.main.ui.PhysicalExaminationFragement;
import com.alverel.app.main.ui.ZHIMAStoreFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        AbsMvpFragment fragment = null;
        switch (position) {
            case 0:
                fragment = ZHIMAStoreFragment.newInstance();
                break;
            case 1:
                fragment = PhysicalExaminationFragement.newInstance();
                break;
            case 2:
                fragment=HospitalFragement.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Has to equal the number of cases in getItem, which returns null past position 2.
        return 3;
    }
}
