/*
 * Shows the screen reached after an evaluation is finished, with recommended goods and a button to
 * keep shopping. On start it asks the presenter for recommendations; the result arrives in
 * showRecommendGoods, which lays them out in a two-column grid. The buy-more button routes to the
 * mall main page and closes this screen.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;

import java.util.List;

public class EvaluateCompletedActivity extends AbsMvpActivity<EvaluateCompletedPresenter> implements EvaluateCompletedView {

    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView recommendList;

    GoodsAdapter recommendAdapter;

    /**
     * Needs no extras; the screen loads everything it shows from the presenter.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, EvaluateCompletedActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.title_evaluate_complete);

        recommendList = findViewById(R.id.rv_recommend_goods);
        findViewById(R.id.tv_buy_more).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Starts the recommendation load; the list is only filled once the presenter calls
        // showRecommendGoods.
        getPresenter().loadRecommendGoods();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_evaluate_completed;
    }

    @NonNull
    @Override
    protected EvaluateCompletedPresenter createPresenter(Context context) {
        return new EvaluateCompletedPresenter(context);
    }

    @Override
    public void onClick(View view) {
        if (R.id.tv_buy_more == view.getId()) {
            // ARouter resolves the mall main page by its path string; finish keeps this screen out
            // of the back stack afterwards.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mall/mall_main_modify").navigation();
            finish();
        }
    }

    @Override
    public void showRecommendGoods(List<GoodsInfo> goodsInfoList) {
        // A new layout manager and adapter are set on each call, so a repeated delivery replaces
        // the list rather than appending to it.
        recommendList.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new GoodsAdapter(this, goodsInfoList);
        // The empty-state view is inflated without a parent and handed to the adapter for when the
        // goods list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_recommed_goods_list, null);
        recommendAdapter.setEmptyView(emptyView);
        recommendList.setAdapter(recommendAdapter);
    }
}
