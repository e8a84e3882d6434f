/*
 * Hosts two fragment pages, suitable foods and foods to be careful with, in a ViewPager linked to
 * a TabLayout. initView finds the toolbar, tabs and pager. initData builds both fragments, the
 * pager adapter and the custom tab views, then selects the page named by the "isEat" intent extra.
 * tabTitles supplies both the adapter's titles and the custom tab text, so its order must match
 * the order of the fragments list.
 */
package com.alverel.app.exclusive.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ExclusiveMainPagerAdapter;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.exclusive.ui.EatFragment;
import com.alverel.app.exclusive.ui.EatNotEatFragment;
import com.alverel.app.exclusive.ui.EatNotEatPresenter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 宜食与慎食
 */
public class EatNotEatActivity extends AbsMvpActivity {

    TextView titleView;
    Toolbar toolbar;

    /**
     * 上下文
     */
    private Context context;
    /**
     * 标签指示器
     */
    private TabLayout tabLayout = null;
    /**
     * 多页视图
     */
    private ViewPager viewPager = null;
    /**
     * 标签文本
     */
    private String[] tabTitles = {"宜吃", "慎食"};
    /**
     * 片段列表
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 适配器
     */
    private ExclusiveMainPagerAdapter pagerAdapter = null;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_eat_not_eat;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.eat_not_eat);

        tabLayout = findViewById(R.id.tl_tab);
        viewPager = findViewById(R.id.vp_content);
    }

    @NonNull
    protected EatNotEatPresenter newPresenter(Context context) {
        this.context = context;
        return new EatNotEatPresenter(context);
    }

    @Override
    protected void initData() {
        EatFragment suitableFragment = new EatFragment();
        // The two pages differ in fragment class and in the category string, "SUITABLE" or
        // "UNSUITABLE"; the leading 1 is the same for both.
        suitableFragment.setParams(1, "SUITABLE");
        EatNotEatFragment unSuitableFragment = new EatNotEatFragment();
        unSuitableFragment.setParams(1, "UNSUITABLE");
        fragments.add(suitableFragment);
        fragments.add(unSuitableFragment);
        //生成适配器
        pagerAdapter = new ExclusiveMainPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        //指定适配器
        viewPager.setAdapter(pagerAdapter);
        //联动指示器和页面
        tabLayout.setupWithViewPager(viewPager);
        //定制标签项的视图
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // setupWithViewPager has just created one tab per adapter page, so getTabAt returns a
            // tab for every i below getCount().
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The custom layout replaces the default tab view, so the label text is set again from
            // tabTitles below.
            tab.setCustomView(R.layout.eat_not_eat_tab_item_layout);
            if (i == 0) {
                // Only the first tab's label starts in the selected state, so it is styled as
                // active before any tab change happens.
                tab.getCustomView().findViewById(R.id.tv_eat_not_eat_tab_item).setSelected(true);
            }
            TextView tv = tab.getCustomView().findViewById(R.id.tv_eat_not_eat_tab_item);
            tv.setText(tabTitles[i]);
        }
        //isEat 为 false 时选中慎食，否则选中宜吃
        boolean isEat = getIntent().getBooleanExtra("isEat", true);
        // A missing extra defaults to true, so the pager opens on page 0 unless the caller passes
        // false.
        if (!isEat)
            viewPager.setCurrentItem(1);
        else
            viewPager.setCurrentItem(0);
    }

    protected boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Releases through the context stored in newPresenter, after the base class release.
        ActivityHelper.release(context);
    }
}
