/*
 * Lists unpaid orders from an OrderPayPresenter. The pay button opens a PayTypeDialog, and the
 * choice flows back through onPayTypeSelected into createPayOrder for the tapped order. The second
 * button cancels the unpaid order, and a successful cancel shows a toast and reloads the list. A
 * tap on the row container opens the order detail route. The list also reloads on every resume.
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
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.OrderListAdapter;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.dialog.PayTypeDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderWaitPayFragment extends AbsMvpFragment implements PayTypeDialog.PayTypeListener,OrderListDelegateView {
    Context context;
    private RecyclerView recyclerView;
    private OrderListAdapter orderAdapter;
    /**
     * The adapter starts on this empty list, so the empty view shows until showOrderList runs.
     */
    private List<OrderListBean> orderList=new ArrayList<>();

    private PayTypeDialog payDialog;
    /**
     * Written on every child click. onPayTypeSelected reads it, so it identifies the order the
     * dialog was opened for.
     */
    OrderListBean selectedOrder;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    public static OrderWaitPayFragment newInstance() {
        return new OrderWaitPayFragment();
    }

    @NonNull
    protected OrderPayPresenter newPresenter(Context context) {
        this.context = context;
        // Only a weak reference to the host activity reaches the presenter. The context argument
        // is just stored in the field.
        return new OrderPayPresenter(new WeakReference<>(getActivity()));
    }

    @Override
    protected void initViews() {
        recyclerView = getRootView().findViewById(R.id.rc_order);
        orderAdapter = new OrderListAdapter(getActivity(), orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The empty view is inflated unattached so the adapter can swap it in when the list is
        // empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list,recyclerView,false);
        orderAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                selectedOrder = (OrderListBean) adapter.getItem(position);
                 if (view.getId() == R.id.tv_to_pay) {
                     // The dialog is created near the end of initViews, which finishes before any
                     // tap can reach this handler.
                     payDialog.getDialog().show();
                } else if (view.getId() == R.id.tv_to_buy_again) {
                     ((OrderPayPresenter) getPresenter()).cancelUnpaidOrder(selectedOrder);
                } else if (view.getId() == R.id.ll_order_container) {
                    //跳转订单详情页面
                    ARouter.getInstance().build("/moudle_main/order_detail")
                            .withString("orderNo",selectedOrder.getOrderNo())
                            .navigation();
                }
            }
        });
        payDialog = new PayTypeDialog(getActivity());
        // Registering this fragment routes the dialog's selection to onPayTypeSelected.
        payDialog.setListener(this);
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
        ((OrderPayPresenter) getPresenter()).onPageReset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;

    }

    @Override
    public void showOrderList(List<OrderListBean> list) {
        Log.d(TAG, "getAllOrder: "+list.size());
        orderAdapter.setNewData(list);
    }

    @Override
    public void onCancelSuccess() {
        // The toast confirms the cancel, then the list is reloaded so the cancelled order's
        // changed row replaces the old one.
        ToastUtils.show("订单取消成功");
        ((OrderPayPresenter) getPresenter()).onPageReset();
    }

    @Override
    public void onPayTypeSelected(int type) {
        // Type 0 from the dialog is sent as pay code 2; any other type, for example 1, is sent as
        // 1.
        if (type==0){
            ((OrderPayPresenter) getPresenter()).createPayOrder(selectedOrder,2);
        }else {
            ((OrderPayPresenter) getPresenter()).createPayOrder(selectedOrder,1);
        }
    }

    @Override
    public void onClick(View v) {

    }

}
