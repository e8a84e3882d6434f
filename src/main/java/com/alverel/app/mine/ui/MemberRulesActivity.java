/*
 * Shows member level privileges as pages in a pager, selected through four level tabs. initView
 * binds the tabs and the pager and routes tab taps to onClick, which maps tabs 1 to 4 to
 * presenter.selectLevel(0 to 3). initListener builds the pager adapter from the presenter's
 * current level and then asks the presenter to load levels. The showLevel callback moves the pager
 * and repaints the tabs, and highlightLevel always resets all four tabs before marking one.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.main.widget.NowCantScrollViewPager;
import com.alverel.app.framework.utils.ContextUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.MemberLevelPagerAdapter;

/**
 * MemberRulesActivity类是会员特权界面
 */
public class MemberRulesActivity extends AbsMvpActivity implements MemberRulesView{

    /**
     * 标题栏的文字
     */
    TextView titleText;

    /**
     * 标题栏
     */
    Toolbar toolbar;

    /**
     * The page index matches the zero-based level numbers used in onClick and showLevel.
     */
    NowCantScrollViewPager viewPager;

    /**
     * Each level layout is a tab containing an icon, a label and an up marker, which
     * highlightLevel and resetLevels find by level-specific ids.
     */
    LinearLayout level1Layout;

    LinearLayout level2Layout;

    LinearLayout level3Layout;

    LinearLayout level4Layout;

    MemberLevelPagerAdapter levelAdapter;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createMemberRulesPresenter(context);
    }

    @NonNull
    protected MemberRulesPresenter createMemberRulesPresenter(Context context) {
        return new MemberRulesPresenter(context);
    }

    @Override
    public void onClick(View v) {
        // Tab n selects level n-1, so the index lines up with the pager page and the
        // highlightLevel cases; for example, tapping ll_level_3 calls selectLevel(2).
        if(R.id.ll_level_1 == v.getId()) {
            ((MemberRulesPresenter)getPresenter()).selectLevel(0);
        } else if(R.id.ll_level_2 == v.getId()) {
            ((MemberRulesPresenter)getPresenter()).selectLevel(1);
        } else if(R.id.ll_level_3 == v.getId()) {
            ((MemberRulesPresenter)getPresenter()).selectLevel(2);
        } else if(R.id.ll_level_4 == v.getId()) {
            ((MemberRulesPresenter)getPresenter()).selectLevel(3);
        }

    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, titleText, true, true);
        setTitle(R.string.mine_member_rules);

        viewPager = findViewById(R.id.view_pager);
        level1Layout = findViewById(R.id.ll_level_1);
        level2Layout = findViewById(R.id.ll_level_2);
        level3Layout = findViewById(R.id.ll_level_3);
        level4Layout = findViewById(R.id.ll_level_4);

        // All four tabs report to this activity's onClick, which dispatches on view id.
        level1Layout.setOnClickListener(this);
        level2Layout.setOnClickListener(this);
        level3Layout.setOnClickListener(this);
        level4Layout.setOnClickListener(this);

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
        // The current level is read first because the adapter is constructed with it. viewPager
        // must already be bound by initView.
        int currentLevel = ((MemberRulesPresenter)getPresenter()).getCurrentLevel();
        levelAdapter= new MemberLevelPagerAdapter(getSupportFragmentManager(), this, currentLevel);
        viewPager.setAdapter(levelAdapter);
        // A limit of 3 keeps up to three pages alive on each side of the current one, so with four
        // levels every page stays loaded while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCanScroll(false);

        ((MemberRulesPresenter)getPresenter()).loadLevels();
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_member_rules;
    }

    @Override
    public void showLevel(int level) {
        // Moves the pager to the page with the same index, then repaints the tabs so the
        // highlighted tab and the shown page agree.
        viewPager.setCurrentItem(level);

        highlightLevel(level);
    }

    /**
     * Highlights a single tab. resetLevels first returns all four to their plain look, then the
     * matching case marks the icon selected, switches the label to mine_color_FFFFFF and shows the
     * up marker. A level outside 0 to 3 matches no case and leaves every tab reset; for example,
     * level 2 highlights only the third tab.
     */
    private void highlightLevel(int level) {

        resetLevels();

        switch (level) {

            case 0:
                level1Layout.findViewById(R.id.iv_level_1).setSelected(true);
                ((TextView) level1Layout.findViewById(R.id.tv_level_1)).setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.mine_color_FFFFFF));
                level1Layout.findViewById(R.id.iv_up_1).setVisibility(View.VISIBLE);

                break;

            case 1:
                level2Layout.findViewById(R.id.iv_level_2).setSelected(true);
                ((TextView) level2Layout.findViewById(R.id.tv_level_2)).setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.mine_color_FFFFFF));
                level2Layout.findViewById(R.id.iv_up_2).setVisibility(View.VISIBLE);

                break;

            case 2:
                level3Layout.findViewById(R.id.iv_level_3).setSelected(true);
                ((TextView) level3Layout.findViewById(R.id.tv_level_3)).setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.mine_color_FFFFFF));
                level3Layout.findViewById(R.id.iv_up_3).setVisibility(View.VISIBLE);

                break;

            case 3:
                level4Layout.findViewById(R.id.iv_level_4).setSelected(true);
                ((TextView) level4Layout.findViewById(R.id.tv_level_4)).setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.mine_color_FFFFFF));
                level4Layout.findViewById(R.id.iv_up_4).setVisibility(View.VISIBLE);

                break;

        }

    }

    /**
     * Returns every tab to its unselected look: icon deselected, label in mine_color_808080, and
     * up marker set to INVISIBLE so it still takes its space and the row does not shift.
     */
    private void resetLevels() {

        level1Layout.findViewById(R.id.iv_level_1).setSelected(false);
        ((TextView) level1Layout.findViewById(R.id.tv_level_1)).setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.mine_color_808080));
        level1Layout.findViewById(R.id.iv_up_1).setVisibility(View.INVISIBLE);

        level2Layout.findViewById(R.id.iv_level_2).setSelected(false);
        ((TextView) level2Layout.findViewById(R.id.tv_level_2)).setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.mine_color_808080));
        level2Layout.findViewById(R.id.iv_up_2).setVisibility(View.INVISIBLE);

        level3Layout.findViewById(R.id.iv_level_3).setSelected(false);
        ((TextView) level3Layout.findViewById(R.id.tv_level_3)).setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.mine_color_808080));
        level3Layout.findViewById(R.id.iv_up_3).setVisibility(View.INVISIBLE);

        level4Layout.findViewById(R.id.iv_level_4).setSelected(false);
        ((TextView) level4Layout.findViewById(R.id.tv_level_4)).setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.mine_color_808080));
        level4Layout.findViewById(R.id.iv_up_4).setVisibility(View.INVISIBLE);

    }

}
