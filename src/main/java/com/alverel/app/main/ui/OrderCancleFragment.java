/*
 * Lists orders supplied by an AfterSaleOrderPresenter. The only action is opening the order detail
 * route when a row container is tapped. The list starts empty, shows the shared empty view until
 * data arrives, and reloads through the presenter on every resume. The presenter pushes results
 * back through showOrderList.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.OrderListAdapter;
import com.alverel.app.main.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCancleFragment extends AbsMvpFragment implements OrderListView2 {
    Context context;
    private RecyclerView recyclerView;
    private OrderListAdapter orderAdapter;
    /**
     * The adapter is built over this empty list, so the empty view is displayed before the first
     * load completes.
     */
    private List<OrderListBean> orderList=new ArrayList<>();

    /**
     * Holds the order for the most recent child click. This class reads it only to get the order
     * number for detail navigation.
     */
    OrderListBean selectedOrder;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    public static OrderCancleFragment newInstance() {
        return new OrderCancleFragment();
    }

    @NonNull
    protected AfterSaleOrderPresenter newPresenter(Context context) {
        this.context = context;
        return new AfterSaleOrderPresenter(context);
    }

    @Override
    protected void initViews() {
        recyclerView = getRootView().findViewById(R.id.rc_order);
        orderAdapter = new OrderListAdapter(getActivity(), orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list,recyclerView,false);
        // The empty view is inflated without attaching it to the RecyclerView, leaving the adapter
        // in control of when it appears.
        orderAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                selectedOrder = (OrderListBean) adapter.getItem(position);
                 // Taps on any other child view are ignored apart from updating selectedOrder.
                 if (view.getId() == R.id.ll_order_container) {
                    //跳转订单详情页面
                    ARouter.getInstance().build("/moudle_main/order_detail")
                            .withString("orderNo",selectedOrder.getOrderNo())
                            .navigation();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        ((AfterSaleOrderPresenter) getPresenter()).onPageReset();
    }

    @Override
    protected int getLayoutId() {
        // This shares fragment_order_all with the other order tabs, which all look up
        // R.id.rc_order from it.
        return R.layout.fragment_order_all;

    }

    @Override
    public void showOrderList(List<OrderListBean> list) {
        // A null list would fail on size() before reaching the adapter.
        Log.d(TAG, "getAllOrder: "+list.size());
        orderAdapter.setNewData(list);
    }

    @Override
    public void onClick(View v) {

    }
}
