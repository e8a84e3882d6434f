/*
 * Hosts the user's collection screen as a tab strip over a ViewPager. initView sets up the toolbar
 * and looks up the pager and tabs. initListener then builds a CollectPagerAdapter that starts from
 * the presenter's current tab, links the TabLayout to the pager and lets the presenter customise
 * the tabs. initData and onTabSelected do nothing here.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.CollectPagerAdapter;

public class MineCollectActivity extends AbsMvpActivity implements MineCollectView {

    TextView titleView;
    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;

    private CollectPagerAdapter pagerAdapter;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context content) {
        return newPresenter(content);
    }

    @NonNull
    protected MineCollectPresenter newPresenter(Context content) {
        return new MineCollectPresenter(content);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.custom_mycollect);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Read before the adapter is built because the adapter takes the starting tab index as a
        // constructor argument.
        int currentTab = ((MineCollectPresenter) getPresenter()).getCurrentTab();
        pagerAdapter = new CollectPagerAdapter(
                getSupportFragmentManager(), this, currentTab);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the visible one alive, so switching between
        // neighbouring tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the presenter's
        // setupTabs call has to come after it or its changes would be replaced; MODE_FIXED spreads
        // the tabs evenly without scrolling.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        ((MineCollectPresenter) getPresenter()).setupTabs(tabLayout);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_mine_collect;
    }

    @Override
    public void onTabSelected(int position) {

    }
}
