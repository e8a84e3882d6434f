/*
 * Shows a booking screen with five status tabs above a ViewPager whose pages come from
 * BookingStatusPagerAdapter. initView finds the toolbar and pager views, attaches the adapter, and
 * then builds the MagicIndicator tab strip. ViewPagerHelper links the strip to the pager, so a
 * swipe moves the indicator and a tap on a title moves the pager. The presenter is an
 * EmptyListPresenter created through newPresenter. The listener, data and click hooks are left
 * empty.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.mvp.MvpPresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.BookingStatusPagerAdapter;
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
 * Other screens open this activity by passing this exact path string to ARouter, so callers must
 * use the same spelling.
 */
@Route(path = "/moudle_main/booking_confrim")
public class BookingConfirmActivity extends AbsMvpActivity implements EmptyListView {


    TextView          titleView5;
    Toolbar           toolbar;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;

    private BookingStatusPagerAdapter pagerAdapter;

    /**
     * Titles are looked up by pager position, so their order decides the label each page gets.
     */
    private String[] tabTitles = new String[]{"待确认", "待入店", "已完成", "已取消", "已过期"};

    /**
     * Must be declared after tabTitles, because field initializers run top to bottom and an
     * earlier position would wrap a null array.
     */
    private List<String> tabTitleList = Arrays.asList(tabTitles);

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        // Delegates to newPresenter, so the concrete presenter type is chosen in one place.
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent through UltimateBar with applyNav(false), leaving the
        // navigation bar alone, before the layout id is handed back.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_booking_confirm;
    }


    @Override
    protected void initView() {
        // The toolbar and title views must be looked up before setupToolbar receives them.
        titleView5 = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, titleView5, true, true, 1);
        setTitle(R.string.str_title_booking_confirm);

        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.vp_booking_manger);
        // Pages are fragments held by this activity's support fragment manager.
        pagerAdapter = new BookingStatusPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Runs after the adapter is set, so the bind at the end of initMagicIndicator works on a
        // pager that already has its pages.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Hard-coded to match the five entries in tabTitleList; a larger count would make
                // tabTitleList.get throw IndexOutOfBoundsException.
                return 5;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int position) {
                // Normal and selected colors are the same, so the selected tab shows only by
                // growing from 12 to 14 and by the line indicator.
                SimplePagerTitleView simplePagerTitleView = new ColorSizeTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c1E1E1E));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c1E1E1E));
                simplePagerTitleView.setmSelectTextSize(14);
                simplePagerTitleView.setmNormalTextSize(12);
                simplePagerTitleView.setmBlod(true);
                simplePagerTitleView.setPadding(0, 0, 0, DensityUtil.dp2px(0));

                simplePagerTitleView.setText(tabTitleList.get(position));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                // position is captured as final, so each title jumps to its own page; for example,
                // tapping the third title calls setCurrentItem(2).
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public PagerIndicator getIndicator(Context context, int position) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                Log.d(className,"==getIndicator: "+linePagerIndicator.getSelectPosition());
                // MODE_EXACTLY draws the line at the fixed 32dp width set below, 3dp high with
                // square ends, instead of stretching it across the whole title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(32));
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(3));
                linePagerIndicator.setRoundRadius(DensityUtil.dp2px(0));
                linePagerIndicator.setColors(getResources().getColor(R.color.cEA9017));

                return linePagerIndicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE puts dividers only between titles. The ColorDrawable has no color
        // set, so it draws nothing and acts as a transparent 42dp gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dp2px(BookingConfirmActivity.this, 42);
            }
        });

        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @NonNull
    protected EmptyListPresenter newPresenter(Context context) {
        // Builds the presenter that createPresenter hands to the base class.
        return new EmptyListPresenter(context);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {


    }
}
