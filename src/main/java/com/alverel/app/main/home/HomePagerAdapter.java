package com.alverel.app.main.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home pages in MainTab's order (0 custom, 1 exclusive, 2 news, 3 personal), each made from
 * its declared fragment route. A route that no fragment is registered for gives no page.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private static final String[] ROUTES = {
            "/home/fragment",
            "/exclusive/main_fragment",
            "/news/fragment",
            "/module_mine/main_fragment"};

    private final List<Fragment> fragments = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
        for (String route : ROUTES) {
            Object fragment = ARouter.getInstance().build(route).navigation();
            if (fragment instanceof Fragment) {
                fragments.add((Fragment) fragment);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
