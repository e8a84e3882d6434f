/*
 * Shows a list of daily-life items. initData copies the rows the presenter returns into itemList.
 * initListener builds the adapter over that same list and attaches it, with a linear layout and
 * spacing decoration, to the RecyclerView found in initView. The rows are returned directly rather
 * than through a callback, so no notifyDataSetChanged call is made here.
 */
package com.alverel.app.exclusive.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.DailyLifeAdapter;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.exclusive.entity.MultipleDailyLifeItem;
import com.alverel.app.exclusive.ui.DailyLifePresenter;
import com.alverel.app.exclusive.ui.DailyLifeView;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DailyLifeActivity extends AbsMvpActivity implements DailyLifeView {

    TextView titleView;
    Toolbar toolbar;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 适配器
     */
    private DailyLifeAdapter adapter;
    /**
     * 适配集合
     */
    private List<MultipleDailyLifeItem> itemList = new ArrayList<>();

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_daily_life;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.daily_life);

        recyclerView = findViewById(R.id.rv_daily_life_list);

    }

    @NonNull
    protected DailyLifePresenter newPresenter(Context context) {
        this.context = context;
        return new DailyLifePresenter(context);
    }

    @Override
    protected void initData() {
        // getDailyLifeItems returns the rows synchronously; addAll fills the same list instance
        // that the adapter will wrap.
        itemList.addAll(((DailyLifePresenter) getPresenter()).getDailyLifeItems());
    }

    protected boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    protected void initListener() {
        // The adapter wraps itemList directly, so it shows the rows only if initData has filled
        // the list first; rows added afterwards would need notifyDataSetChanged.
        adapter = new DailyLifeAdapter(itemList);
        // The layout manager gets the application context, not the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void showDailyLife() {

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Releases through the context stored in newPresenter, after the base class release.
        ActivityHelper.release(context);
    }
}
