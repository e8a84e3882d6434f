/*
 * Shows the user's points details as tabbed pages. initView only looks up views. initData then
 * configures the toolbar, sets a literal title, and attaches an IntegralPagerAdapter whose pages
 * drive the TabLayout. The pages are fragments supplied through the support FragmentManager.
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
import com.alverel.app.mine.adapter.IntegralPagerAdapter;

/**
 * IntegralDetailsActivity类是用户中心的积分明细界面
 */
public class IntegralDetailsActivity extends AbsMvpActivity implements IntegralDetailsView{

    private Toolbar toolbar;
    private TextView titleText;
    private TextView totalScoreText;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Delegates to createIntegralDetailsPresenter so the concrete presenter type is built in one
     * place.
     */
    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createIntegralDetailsPresenter(context);
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tv_toolbar_title);
        totalScoreText = findViewById(R.id.tv_total_score);
        tabLayout = findViewById(R.id.tl_integral_details);
        viewPager = findViewById(R.id.vp_integral_details);

    }

    @Override
    protected void initData() {
        // Toolbar setup happens in initData, so it relies on initView having already assigned
        // toolbar and titleText.
        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle("积分明细");

        // setupWithViewPager builds one tab per adapter page from its page titles and keeps the
        // selected tab and the current page in step. That is why the adapter is set on the pager
        // first.
        viewPager.setAdapter(new IntegralPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Applies UltimateBar transparent styling as a side effect before returning the layout
        // resource.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_integral_details;
    }

    @NonNull
    protected IntegralDetailsPresenter createIntegralDetailsPresenter(Context context) {
        return new IntegralDetailsPresenter(context);
    }

    @Override
    public void onClick(View v) {

    }

}
