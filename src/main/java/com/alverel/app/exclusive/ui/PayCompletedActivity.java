/*
 * Shows a payment-completed screen with a title bar, a back button and a vertical list whose items
 * come from the presenter's getItems. initView sets the title, routes back-button clicks to
 * onClick and binds the list. initListener builds the adapter and decorates the list, and onClick
 * finishes the activity when the back button is tapped.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.PayCompletedAdapter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.widget.DividerItemDecoration2;

public class PayCompletedActivity extends AbsMvpActivity {
    RecyclerView listRecycler;
    PayCompletedAdapter adapter;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    /**
     * Callers use this to get the Intent that opens this screen without naming the class
     * themselves.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, PayCompletedActivity.class);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText(R.string.pay_completed);

        // The activity handles this click itself; onClick finishes the activity when this id is
        // seen.
        findViewById(R.id.iv_titlebar_left).setOnClickListener(this);
        listRecycler = (RecyclerView) findViewById(R.id.rv_list);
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
        // The adapter is built here instead of in initData. It needs the presenter to exist and
        // listRecycler to be bound by initView, and it takes whatever items getItems returns at
        // this moment.
        adapter = new PayCompletedAdapter(((PayCompletedPresenter)getPresenter()).getItems());
        listRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Adds a divider decoration drawn in the exclusive_color_F5F7FB resource color between the
        // list items.
        listRecycler.addItemDecoration(new DividerItemDecoration2(
                this, 1, 10, getResources().getColor(R.color.exclusive_color_F5F7FB)));
        listRecycler.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_pay_completed;
    }

    @NonNull
    protected PayCompletedPresenter newPresenter(Context context) {
        return new PayCompletedPresenter(context);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; other clicks routed here are ignored.
        if (R.id.iv_titlebar_left == view.getId()) {
            finish();
        }
    }
}
