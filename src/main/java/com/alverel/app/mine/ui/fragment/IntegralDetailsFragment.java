/*
 * Shows points records that IntegralDetailsPresenter delivers as maps from field names to values.
 * initData passes the boolean argument "isIncome" to the presenter, and showIntegralDetails builds
 * a new adapter for each result it gets.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.IntegralDetailsAdapter;

import java.util.List;
import java.util.Map;

public class IntegralDetailsFragment extends AbsMvpFragment implements IntegralDetailsView {
    private RecyclerView recyclerView;

    @NonNull
    @Override
    protected IntegralDetailsPresenter createPresenter(Context context) {
        return new IntegralDetailsPresenter(context);
    }

    /**
     * Return a new instance
     *
     * @return A new instance of fragment IntegralDetailsFragment.
     */
    public static IntegralDetailsFragment newInstance() {
        IntegralDetailsFragment fragment = new IntegralDetailsFragment();

        return fragment;
    }

    @Override
    protected void initViews() {
        recyclerView = getRootView().findViewById(R.id.rv_integral_details);
    }

    @Override
    protected void initData() {
        ((IntegralDetailsPresenter) getPresenter()).loadIntegralDetails(getArguments() != null && getArguments().getBoolean("isIncome"));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_details;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showIntegralDetails(List<Map<String, Object>> records) {
        // A new layout manager and adapter are set on every delivery, so each result replaces the
        // previous rows entirely rather than updating them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new IntegralDetailsAdapter(records));
    }
}
