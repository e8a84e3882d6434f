/*
 * Member points centre screen: shows the member's avatar, name, current points, growth value and a
 * grid of level privileges. initData asks the presenter to load data, and the presenter reports
 * back through showMemberInfo with a PrivilegeBean. Taps on the rules row and the obtain-score
 * text both go to onClick, which opens the rules screen or the points details screen.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.PrivilegeAdapter;
import com.alverel.app.mine.data.PrivilegeBean;

public class ScoreCenterActivity extends AbsMvpActivity implements
        ScoreCenterView {

    private TextView titleView;
    private Toolbar toolbar;
    /**
     * Three-column grid filled in showMemberInfo with the bean's privilege items.
     */
    private RecyclerView privilegeList;

    private TextView obtainScoreView;

    @NonNull
    protected BasePresenter providePresenter(Context context) {
        return createPresenter(context);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true);
        setTitle(R.string.mine_member_scores);
        // The rules row gets its listener here, the obtain-score text in initListener; both end up
        // in onClick.
        findViewById(R.id.ll_rule).setOnClickListener(this);
        privilegeList = findViewById(R.id.rc_memger_privilege);
        obtainScoreView = findViewById(R.id.tv_obtain_score);
    }

    /**
     * The cast holds because providePresenter returns createPresenter's ScoreCenterPresenter;
     * loadData's result arrives in showMemberInfo.
     */
    @Override
    protected void initData() {
        ((ScoreCenterPresenter) getPresenter()).loadData();
    }

    @Override
    protected void initListener() {
        obtainScoreView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_score_center;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @NonNull
    protected ScoreCenterPresenter createPresenter(Context context) {
        return new ScoreCenterPresenter(context);
    }

    /**
     * Dispatches by view id; ids other than the two registered ones are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_rule) {
            startActivity(new Intent(ScoreCenterActivity.this, MemberRulesActivity.class));
        } else if (id == R.id.tv_obtain_score) {
            Intent intent = new Intent(getApplicationContext(), IntegralDetailsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showMemberInfo(PrivilegeBean bean) {
        // A null bean leaves the screen unchanged.
        if (bean != null) {
            // The avatar is only requested when its URL is non-empty. Glide first shows a 10%
            // thumbnail, and uses the default cover as both placeholder and error image.
            if (!StringUtils.isEmpty((CharSequence) bean.getAvatar())) {
                com.bumptech.glide.Glide.with(this).load((bean.getAvatar())).asBitmap().thumbnail(0.1f).placeholder(R.drawable.ic_mine_per_cover).error(R.drawable.ic_mine_per_cover)
                        .into((ImageView) findViewById(R.id.iv_cover));
            }

            ((TextView) findViewById(R.id.tv_nick)).setText(bean.getMemberName());
            ((TextView) findViewById(R.id.tv_score)).setText(bean.getPointCurrent() + "");
            ((TextView) findViewById(R.id.tv_growth_value)).setText(bean.getGrowValue() + "");

            // Each call builds a new layout manager and adapter, replacing any grid from an
            // earlier call.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            privilegeList.setLayoutManager(layoutManager);
            PrivilegeAdapter adapter = new PrivilegeAdapter(this, bean.getMemberLevelPrivilegeItems());
            privilegeList.setAdapter(adapter);
        }
    }
}
