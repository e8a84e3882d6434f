/*
 * Order-list screen reached through the router path "/moudle_main/my_order". initView injects
 * orderIndex from the intent, sets up the toolbar, and attaches an OrderPagerAdapter to the
 * ViewPager. It then builds a five-title tab strip bound to that pager. initListener uses
 * orderIndex to pick the starting page. Both back paths (toolbar back and the system back key)
 * route to the main activity and select its fourth tab before this screen closes.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.OrderPagerAdapter;
import com.alverel.app.main.widget.magicindicator.ColorSizeTransitionPagerTitleView;
import com.alverel.app.main.widget.magicindicator.CommonNavigator;
import com.alverel.app.main.widget.magicindicator.CommonNavigatorAdapter;
import com.alverel.app.main.widget.magicindicator.LinePagerIndicator;
import com.alverel.app.main.widget.magicindicator.MagicIndicator;
import com.alverel.app.main.widget.magicindicator.PagerIndicator;
import com.alverel.app.main.widget.magicindicator.PagerTitleView;
import com.alverel.app.main.widget.magicindicator.SimplePagerTitleView;
import com.alverel.app.main.widget.magicindicator.ViewPagerHelper;

import java.util.Arrays;
import java.util.List;

/**
 * The route path string must match the path callers pass to ARouter's build().
 */
@Route(path = "/moudle_main/my_order")
public class MyOrderActivity extends AbsMvpActivity implements OrderListView4 {

    private TextView toolbarTitle;
    private Toolbar toolbar;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private OrderPagerAdapter pagerAdapter;
    /**
     * The titles are All, Awaiting payment, Unfinished, Completed and Cancelled. The navigator's
     * getCount returns 5, so this array must keep at least five entries or getTitleView throws
     * when it indexes the list.
     */
    private String[] tabTitles = {"全部", "待付款", "未完成", "已完成", "已取消"};
    /**
     * This is a fixed-size list view over tabTitles, so titles are read by tab index and cannot be
     * added or removed.
     */
    private List<String> tabTitleList = Arrays.asList(tabTitles);

    /**
     * Injected from the "orderIndex" intent extra. An absent extra leaves the default of 0, which
     * opens the first tab.
     */
    @Autowired
    int orderIndex; //跳转订单列表位置,0:全部,1:待付款,2:未完成

    @Override
    protected MvpPresenter createPresenter(Context context) {
        return newOrderPresenter(context);
    }

    /**
     * createPresenter returns whatever this factory makes, so subclasses can supply a different
     * OrderListPresenter3 here.
     */
    protected OrderListPresenter3 newOrderPresenter(Context context) {
        return new OrderListPresenter3(context);
    }

    @Override
    protected void initView() {
        // Injection must run before initListener reads orderIndex, or the pager always starts on
        // page 0.
        ARouter.getInstance().inject(this);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.my_order);

        //顶部Indicator
        magicIndicator = findViewById(R.id.mOrderTopIndicator);
        // The pager must be assigned before initNavigator, because the title click handlers and
        // ViewPagerHelper.bind both use this field.
        viewPager = findViewById(R.id.mOrderViewpager);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        initNavigator();

    }

    @Override
    protected void onBackKeyPressed() {
        // Toolbar back first opens the main activity, then switches its tab to index 3, then lets
        // the base class finish the back handling.
        Log.d(className, "setLeftBack: ");
        ARouter.getInstance().build("/moudle_main/main_act").navigation();
        // MainActivity.getInstance() is called right after navigation starts, so this relies on a
        // MainActivity instance already existing.
        MainActivity.getInstance().selectTab(3);
        super.onBackKeyPressed();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBackPressed() {
        // Hardware back repeats the toolbar-back steps and then also runs the platform's default
        // back behaviour.
        ARouter.getInstance().build("/moudle_main/main_act").navigation();
        MainActivity.getInstance().selectTab(3);
        super.onBackKeyPressed();
        super.onBackPressed();
    }

    /**
     * Builds the tab strip: one title view per tab, a fixed-width underline indicator, and 32dp
     * gaps between titles. ViewPagerHelper.bind then keeps the strip in step with swipes.
     */
    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is hard-coded and must match both tabTitles and the page count of
                // OrderPagerAdapter.
                return 5;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                // Normal and selected text sizes are both 13, so a selected tab changes colour but
                // not size.
                SimplePagerTitleView simplePagerTitleView = new ColorSizeTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c1E1E1E));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.cEA9017));
                simplePagerTitleView.setmSelectTextSize(13);
                simplePagerTitleView.setmNormalTextSize(13);
                simplePagerTitleView.setPadding(0, 0, 0, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(0.0F));//左上右下
                simplePagerTitleView.setText(tabTitleList.get(index));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to the same index. The bound indicator
                        // then moves with the pager.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public PagerIndicator getIndicator(Context context, int position) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                Log.d(className, "==getIndicator: " + indicator.getSelectPosition());
                // MODE_EXACTLY draws the line at the fixed width below, 32dp, rather than spanning
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(32.0F));
                indicator.setLineHeight(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(3.0F));
                indicator.setRoundRadius(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(0.0F));
                indicator.setColors(getResources().getColor(R.color.cEA9017));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers appear only between titles (SHOW_DIVIDER_MIDDLE). The drawable reports a 32dp
        // intrinsic width, which the LinearLayout uses as the gap size. No colour is set on the
        // ColorDrawable.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dp2px(MyOrderActivity.this, 32);
            }
        });

        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Only indexes 0, 1 and 2 move the pager. Any other value, for example 3, makes no call
        // and leaves the pager on the page it already shows.
        if (orderIndex == 0) {
            viewPager.setCurrentItem(0);
        } else if (orderIndex == 1) {
            viewPager.setCurrentItem(1); //待付款
        } else if (orderIndex == 2) {
            viewPager.setCurrentItem(2); //未完成
        }
    }

    @Override
    protected int getLayoutId() {
        // configure the status bar
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false)
                .build(this)
                .apply();
        // The transparent status bar is applied as a side effect of fetching the layout id, with
        // navigation-bar styling turned off by applyNav(false).
        return R.layout.activity_my_order;
    }
}
