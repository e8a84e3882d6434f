/*
 * Screen shown after a payment. It sets up a toolbar with a fixed title, sends two button taps to
 * onClick, and asks its presenter for recommended goods. The goods are then shown in a two-column
 * grid. The grid's layout manager and adapter are created only when onRecommendGoodsLoaded fires,
 * so recommendAdapter stays null until then.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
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

public class OrderPayCompletedActivity extends AbsMvpActivity<OrderPayCompletedPresenter>
        implements OrderPayCompletedView {

    TextView titleView;
    Toolbar toolbar;

    RecyclerView recommendList;
    GoodsAdapter recommendAdapter;

    @NonNull
    @Override
    protected OrderPayCompletedPresenter createPresenter(Context context) {
        return new OrderPayCompletedPresenter(context);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.order_pay_completed_txt);
        recommendList = findViewById(R.id.rv_recommend_goods);

        // Both buttons report to onClick below, which tells them apart by view id.
        findViewById(R.id.tv_buy_more).setOnClickListener(this);
        findViewById(R.id.tv_view_order).setOnClickListener(this);
    }

    @Override
    protected void initData() {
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
        // The transparent status bar is applied inside getLayoutId, so it takes effect whenever
        // the base class asks for the layout.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_order_pay_completed;
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_buy_more == v.getId()) {

        } else if (R.id.tv_view_order == v.getId()) {

        }
    }

    @Override
    public void onRecommendGoodsLoaded(List<GoodsInfo> list) {
        recommendList.setLayoutManager(new GridLayoutManager(this, 2));
        // A new adapter is built on the list passed in each time this runs, replacing any earlier
        // adapter on the grid.
        recommendAdapter = new GoodsAdapter(this, list);
        // The adapter shows this empty view when the list has no items.
        recommendAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view_recommed_goods_list, null));
        recommendList.setAdapter(recommendAdapter);
    }

}
