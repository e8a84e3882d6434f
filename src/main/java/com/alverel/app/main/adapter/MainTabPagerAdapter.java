/*
 * Maps each main tab position to its root fragment: home, find, shop and mine for positions 0 to
 * 3. The page count follows the list of tab views, while the fragment chosen depends only on the
 * position.
 */
package com.alverel.app.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.main.ui.FindFragment;
import com.alverel.app.main.ui.HomeFragment;
import com.alverel.app.mine.ui.MineMainFragment;
import com.alverel.app.main.ui.ShopFragment;
import com.alverel.app.main.widget.TabView;

import java.util.List;

public class MainTabPagerAdapter extends FragmentPagerAdapter {
    List<TabView> tabs;

    public MainTabPagerAdapter(FragmentManager fm, List<TabView> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this when no fragment exists yet for the position. A fragment created
        // here is kept by the fragment manager and reused afterwards.
        Fragment fragment = createFragment(position);
        return fragment;
    }

    @Override
    public int getCount() {
        int count = tabs.size();
        return count;
    }

    private Fragment createFragment(int position) {
        AbsMvpFragment fragment = null;
        switch (position) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;

            case 1:
                fragment = FindFragment.newInstance();
                break;
            case 2:
                fragment = ShopFragment.newInstance();
                break;

            // Unlike the other tabs, this fragment is built with its constructor rather than a
            // newInstance factory.
            case 3:
                fragment = new MineMainFragment();
                break;
        }

        return fragment;
    }
}
