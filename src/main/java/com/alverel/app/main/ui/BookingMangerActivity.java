/*
 * Shows the user's bookings in three status tabs over a ViewPager fed by BookingPagerAdapter. A
 * MagicIndicator title strip sits above the pager and is bound to it. The layout follows the
 * five-tab confirmation screen, but with an 80dp gap between titles and a
 * ReservationViewPresenter. Both back paths go to the main activity and select its tab at index 3
 * before the base class handles the back action.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.mvp.MvpPresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.BookingPagerAdapter;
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
 * 我的预约
 */
@Route(path = "/moudle_main/booking_manger")
public class BookingMangerActivity extends AbsMvpActivity implements BaseDetailView {


    TextView          titleView7;
    Toolbar           toolbar;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;

    private BookingPagerAdapter pagerAdapter;

    /**
     * The order of these titles sets the label of each page, and it must stay in step with the
     * count returned by getCount.
     */
    private String[] tabTitles = new String[] {"待确认", "待入店", "已完成"};

    /**
     * Declared after tabTitles, so the array already exists when this list view wraps it.
     */
    private List<String> tabTitleList = Arrays.asList(tabTitles);


    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Makes the status bar transparent without changing the navigation bar, then returns the
        // layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_booking_manger;
    }


    @Override
    protected void initView() {
        titleView7 = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, titleView7, true, true, 1);
        setTitle(R.string.str_title_booking_manger);

        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.vp_booking_manger);
        // Pages are fragments held by this activity's support fragment manager.
        pagerAdapter = new BookingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Equal to the three titles; returning more would make tabTitleList.get throw for
                // the fourth position.
                return 3;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorSizeTransitionPagerTitleView(context);
                // With the same color for both states, selection shows only through the text size
                // going from 12 to 14 and through the indicator line.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c1E1E1E));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c1E1E1E));
                simplePagerTitleView.setmSelectTextSize(14);
                simplePagerTitleView.setmNormalTextSize(12);
                simplePagerTitleView.setmBlod(true);
                simplePagerTitleView.setPadding(0, 0, 0, DensityUtil.dp2px(0));

                simplePagerTitleView.setText(tabTitleList.get(position));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the captured position, so tapping the second title calls
                        // setCurrentItem(1).
                        viewPager.setCurrentItem(position);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public PagerIndicator getIndicator(Context context, int position) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                Log.d(className,"==getIndicator: "+linePagerIndicator.getSelectPosition());
                // The line is fixed at 32dp wide, 3dp high and square-ended, drawn in the accent
                // color.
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
        // Adds gaps only between titles, never at the ends. The uncolored ColorDrawable stays
        // invisible, and its 80dp intrinsic width sets how far apart the three titles sit.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dp2px(BookingMangerActivity.this, 80);
            }
        });

        // Keeps the strip and the pager in step in both directions.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @NonNull
    protected ReservationViewPresenter newPresenter(Context context) {
        // The concrete presenter returned to the base class through createPresenter.
        return new ReservationViewPresenter(context);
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

    @Override
    protected void onBackKeyPressed() {
        // Opens the main screen and selects its tab at index 3 before the base class runs its own
        // back-key handling.
        ARouter.getInstance().build("/moudle_main/main_act").navigation();
        MainActivity.getInstance().selectTab(3);
        super.onBackKeyPressed();
    }

    @Override
    public void onBackPressed() {

        ARouter.getInstance().build("/moudle_main/main_act").navigation();
        MainActivity.getInstance().selectTab(3);
        super.onBackKeyPressed();

        // Lets the platform's default back handling finish the activity after the navigation
        // above.
        super.onBackPressed();
    }
}
