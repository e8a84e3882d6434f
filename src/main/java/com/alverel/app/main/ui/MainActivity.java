package com.alverel.app.main.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.MainTabPagerAdapter;
import com.alverel.app.main.widget.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tab pager (home, discover, shop, mine) under a row of four TabViews whose
 * icons follow the pager's scrolling. The running instance is reachable through getInstance(), so
 * other screens can switch its tab before closing themselves.
 */
@Route(path = "/moudle_main/main_act")
public class MainActivity extends AbsMvpActivity<BasePresenter<MainView>> implements MainView {

    private static MainActivity instance;

    private ViewPager pager;
    private final List<TabView> tabs = new ArrayList<>();

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected BasePresenter<MainView> createPresenter(Context context) {
        return new BasePresenter<>(context);
    }

    @Override
    protected void initView() {
        instance = this;
        pager = findViewById(R.id.vp_main);
        int[] tabIds = {R.id.tab_home, R.id.tab_find, R.id.tab_shop, R.id.tab_mine};
        for (int id : tabIds) {
            TabView tab = findViewById(id);
            tab.setOnClickListener(this);
            tabs.add(tab);
        }
        pager.setOffscreenPageLimit(tabs.size());
        pager.setAdapter(new MainTabPagerAdapter(getSupportFragmentManager(), tabs));
        tabs.get(0).setXPercentage(1);
    }

    @Override
    protected void initListener() {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The tab being left fades out as the next one fades in.
                if (positionOffset > 0 && position + 1 < tabs.size()) {
                    tabs.get(position).setXPercentage(1 - positionOffset);
                    tabs.get(position + 1).setXPercentage(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).setXPercentage(i == position ? 1 : 0);
                }
            }
        });
    }

    /** Shows tab index (0 home, 1 discover, 2 shop, 3 mine) at once. */
    public void selectTab(int index) {
        pager.setCurrentItem(index, false);
    }

    @Override
    public void onClick(View v) {
        int index = tabs.indexOf(v);
        if (index >= 0) selectTab(index);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
