/*
 * Screen that holds three coupon pages in a ViewPager, with tabs under a toolbar, and can be
 * opened through its route. initView finds the toolbar, title, pager and tab views and sets the
 * title. initData builds a CouponPagerAdapter for 3 pages, links the tabs to the pager and passes
 * the TabLayout to the presenter for tab setup. The presenter can switch pages back through
 * selectTab.
 */
package com.alverel.app.mall.ui.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.coupon.adapter.CouponPagerAdapter;

@Route(path = "/module_mall/mine_coupon")
public class MineCouponActivity extends AbsMvpActivity implements MineCouponView {

    Toolbar toolbar;
    TextView titleView;
    ViewPager viewPager;
    TabLayout tabLayout;

    private CouponPagerAdapter pagerAdapter;

    @NonNull
    protected BasePresenter initPresenter(Context context) {
        return createPresenter(context);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.coupon_txt);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        setupViews();
    }

    protected void setupViews() {
        // With 3 pages, a limit of 2 keeps every page alive whichever one is shown, so moving
        // between tabs does not tear a page down.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), this, 3);
        viewPager.setAdapter(pagerAdapter);
        // 将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode shares the width among the tabs instead of making them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        ((MineCouponPresenter) getPresenter()).setupTabs(tabLayout);
    }

    @Override
    protected int getLayoutId() {

        // Side effect inside the layout getter: makes the status bar transparent and leaves the
        // navigation bar unchanged.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false)
                .build(this).apply();

        return R.layout.activity_mine_coupon;
    }

    @NonNull
    protected MineCouponPresenter createPresenter(Context context) {
        return new MineCouponPresenter(context);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void selectTab(int position) {
        // position is a page index, 0 to 2 for the three pages, and ViewPager clamps values
        // outside that range.
        viewPager.setCurrentItem(position);
    }
}
