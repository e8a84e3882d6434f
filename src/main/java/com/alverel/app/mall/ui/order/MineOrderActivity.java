/*
 * Hosts the buyer's order lists as tabbed pages. Toolbar and views are found in initView, and
 * initListener then builds the pager adapter with the starting tab the presenter chooses, links
 * the tab layout to the pager and lets the presenter adjust the tabs. The presenter can later
 * switch pages through selectTab.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.adapter.OrderPagerAdapter;

/**
 * The ARouter route lets other modules open this screen by path without referring to the class.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/module_mall/mine_order")
public class MineOrderActivity extends AbsMvpActivity<MineOrderPresenter> implements MineOrderView {

    Toolbar toolbar;
    TextView toolbarTitle;
    TabLayout tabLayout;
    ViewPager viewPager;
    private OrderPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.mine_order_txt);

        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        // The presenter decides which tab opens first; the adapter receives it along with the
        // fragment manager.
        int inititabselection = getPresenter().getInitTabIndex();
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), this, inititabselection);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 keeps up to five pages on each side of the current one alive, so switching
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);
        // The pager adapter is set first, so setupWithViewPager can create one tab per page from
        // it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Runs last so the presenter works on tabs that already exist.
        getPresenter().initTabLayout(tabLayout);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_mine_order;
    }

    @NonNull
    @Override
    protected MineOrderPresenter createPresenter(Context context) {
        return new MineOrderPresenter(context);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void selectTab(int position) {
        // Moving the pager is enough; setupWithViewPager keeps the selected tab in step.
        viewPager.setCurrentItem(position);
    }
}
