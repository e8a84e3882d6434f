/*
 * Shows the news home screen as tabs over a ViewPager, one titled tab per page. loadData builds
 * the adapter from the fragments list and the titles, links the TabLayout to the pager, and then
 * gives each tab a custom view. bindListeners keeps the selected state of those custom views in
 * step with tab selection. loadData uses the views looked up in initViews, so it needs initViews
 * to have run first.
 */
package com.alverel.app.news.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alverel.app.framework.base.BaseActivity;
import com.alverel.app.news.R;

import java.util.ArrayList;
import java.util.Arrays;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/news/home")
public class NewsActivity extends BaseActivity {

    private TabLayout tabLayout = null;
    private ViewPager viewPager = null;
    /**
     * Tab labels by position; an index here must exist for every adapter page.
     */
    private String[] tabTitles = {"关注", "健康", "营养", "饮食", "生活"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NewsPagerAdapter pagerAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tabLayout = findViewById(R.id.tl_news_tab);
        viewPager = findViewById(R.id.vp_news_content);
    }

    @Override
    protected void initPresenters() {
    }

    @Override
    protected void loadData() {
        for (int i = 0; i < tabTitles.length; i++) {
        }
        pagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per adapter page. Custom views are set afterwards
        // because that call rebuilds the tabs.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.news_tab_item_layout);
            // The first tab is marked by hand because the selection listener only reacts to later
            // changes.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tv_news_tab_item).setSelected(true);
            }
            TextView tabItem = tab.getCustomView().findViewById(R.id.tv_news_tab_item);
            // Labels are taken by index from tabTitles, so the adapter count must not exceed its
            // length.
            tabItem.setText(tabTitles[i]);
        }
    }

    @Override
    protected void bindListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The text view's selected state drives its look. Setting it here and clearing it
                // on unselect keeps the marking in step with the current tab.
                tab.getCustomView().findViewById(R.id.tv_news_tab_item).setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_news_tab_item).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
