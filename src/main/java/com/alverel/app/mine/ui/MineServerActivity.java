/*
 * Shows the user's purchased services as tabs over a ViewPager, split into regular service orders,
 * special service orders and doctor orders. initData creates the three lists, and initListener
 * builds a ServicePagerAdapter over them using the presenter's current tab. showServiceOrders
 * sorts incoming service orders into the first two lists. showDoctorOrders stores the doctor
 * orders, rebuilds the adapter and tabs with all three lists, and hides the loading view.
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
import com.alverel.app.framework.widget.loading.LoadingView;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.ServicePagerAdapter;
import com.alverel.app.mine.data.MyDoctorOrderBean;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.data.ServerTestInfo;

import java.util.ArrayList;
import java.util.List;

public class MineServerActivity extends AbsMvpActivity implements MineServerView {

    TextView titleView;
    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;
    LoadingView loadingView;

    private ServicePagerAdapter pagerAdapter;
    private List<MyServiceOrderBean> regularOrders; // 常规服务，type不为1的
    private List<MyServiceOrderBean> specialOrders; // 专项服务，type为1的
    private List<MyDoctorOrderBean> doctorOrders; //云诊 无类型

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context content) {
        return newPresenter(content);
    }

    @NonNull
    protected MineServerPresenter newPresenter(Context content) {
        return new MineServerPresenter(content);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initView() {
        loadingView = findViewById(R.id.loading_view);
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.my_service);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // initListener passes these same list objects to the adapter, so they need to exist by the
        // time it runs.
        regularOrders = new ArrayList<>();
        specialOrders = new ArrayList<>();
        doctorOrders = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        int currentTab = ((MineServerPresenter) getPresenter()).getCurrentTab();
        // The adapter is first built while the lists are still empty, and it is built again in
        // showDoctorOrders once doctor orders arrive.
        pagerAdapter = new ServicePagerAdapter(
                getSupportFragmentManager(), this, currentTab, regularOrders, this.specialOrders, this.doctorOrders);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        ((MineServerPresenter) getPresenter()).setupTabs(tabLayout);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_mine_server;
    }

    @Override
    public void showServerTests(List<ServerTestInfo> list) {
    }

    /**
     * Selects a page by index; ViewPager clamps an index that lies outside the adapter's range of
     * pages.
     */
    @Override
    public void setCurrentTab(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void showServiceOrders(List<MyServiceOrderBean> myServiceOrderBeans) {
        // A null list is ignored. Otherwise each order is appended, so repeated calls keep adding
        // to the lists. Nothing is redrawn here; the orders show up when showDoctorOrders rebuilds
        // the pager.
        if (myServiceOrderBeans != null) {
            int size = myServiceOrderBeans.size();
            for (int i = 0; i < size; i++) {
                // Type "1", compared without regard to case, goes to special orders, and every
                // other type goes to regular orders.
                if (myServiceOrderBeans.get(i).getType().equalsIgnoreCase("1"))
                    specialOrders.add(myServiceOrderBeans.get(i));
                else
                    regularOrders.add(myServiceOrderBeans.get(i));
            }
        }
    }

    @Override
    public void showDoctorOrders(List<MyDoctorOrderBean> doctorOrders) {
        if (doctorOrders != null) {
            // Replaces the field with the caller's list before rebuilding, so the new pager shows
            // the service orders gathered so far together with these doctor orders.
            this.doctorOrders = doctorOrders;
            int currentTab = ((MineServerPresenter) getPresenter()).getCurrentTab();
            pagerAdapter = new ServicePagerAdapter(
                    getSupportFragmentManager(), this, currentTab, regularOrders, specialOrders, this.doctorOrders);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(2);
            // As in initListener, the tabs are recreated from the new adapter and then restyled by
            // the presenter.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

            ((MineServerPresenter) getPresenter()).setupTabs(tabLayout);
        }

        // load finish
        loadingView.setVisibility(View.GONE);
    }
}
