/*
 * Lists the coupons the user has already used, with the same layout and flow as the other coupon
 * tabs. initViews finds the RecyclerView and the SmartRefreshLayout. initData builds and attaches
 * the CouponAdapter, then asks the presenter for coupons, both at once and on each pull to
 * refresh. Results come back through showCoupons or showEmpty, which both write to the adapter.
 * Both therefore depend on initData having created it first.
 */
package com.alverel.app.mall.ui.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mall.R;
import com.alverel.app.mall.data.CouponBean;
import com.alverel.app.mall.ui.coupon.adapter.CouponAdapter;

import java.util.List;

public class CouponHadUsedFragment extends AbsMvpFragment implements CouponHadUsedView {
    private RecyclerView recyclerView;
    private CouponAdapter adapter;
    /**
     * Set in initViews; showCoupons finishes its refresh after each result.
     */
    SmartRefreshLayout refreshLayout;

    @NonNull
    protected BasePresenter initPresenter(Context context) {
        // Returns whatever createPresenter builds, so the later casts to CouponHadUsedPresenter
        // hold.
        return createPresenter(context);
    }

    public static CouponHadUsedFragment newInstance() {
        CouponHadUsedFragment fragment = new CouponHadUsedFragment();
        return fragment;
    }

    @NonNull
    protected CouponHadUsedPresenter createPresenter(Context context) {
        return new CouponHadUsedPresenter(context);
    }

    @Override
    protected void initViews() {
        recyclerView = getRootView().findViewById(R.id.rv_coupon_list);
        refreshLayout = getRootView().findViewById(R.id.srl_layout);
        setupViews();
    }

    @Override
    protected void initData() {
        // The adapter is created here rather than in setupViews, and it is attached before
        // loadCoupons runs, so a presenter reply always finds the list wired.
        adapter = new CouponAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        ((CouponHadUsedPresenter) getPresenter()).loadCoupons();
        // pull to refresh reloads the coupon list
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((CouponHadUsedPresenter) getPresenter()).loadCoupons();
            }
        });
    }

    /**
     * Left empty, because the list setup for this page lives in initData.
     */
    protected void setupViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showEmpty() {
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view_conpon_list, null));
    }

    @Override
    public void showCoupons(List<CouponBean> couponNoUsedList) {
        // Covers null as well as an empty list; either one shows the empty layout in place of old
        // rows.
        if (couponNoUsedList != null && couponNoUsedList.size() > 0) {
            adapter.setNewData(couponNoUsedList);
        } else {
            // The typed null clears any coupons kept from a previous load before the empty view is
            // set.
            adapter.setNewData((List<CouponBean>) null);
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view_conpon_list, null));
        }
        // Ends a pull-to-refresh in both the filled case and the empty case.
        refreshLayout.finishRefresh();
    }
}
