/*
 * Lists every order and handles its three action areas. The pay button opens a PayTypeDialog. The
 * second button cancels an unpaid order or requests after-sale, depending on trade status. A tap
 * on the row container opens the order detail route with the order number. The tapped order is
 * kept in selectedOrder so the dialog callback knows which order to pay. The list reloads through
 * the PayOrderPresenter on every resume and after a successful cancel.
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

public class OrderAllFragment extends AbsMvpFragment implements PayTypeDialog.PayTypeListener, OrderHistoryView {
    Context context;
    private RecyclerView recyclerView;
    private OrderListAdapter orderAdapter;
    /**
     * The adapter starts with this empty list, so the empty view shows until showOrderHistory
     * supplies data.
     */
    private List<OrderListBean> orderList=new ArrayList<>();

    private PayTypeDialog payDialog;
    /**
     * Overwritten on every child click and read later by onPayTypeSelected. The payment therefore
     * applies to the order whose pay button was tapped last.
     */
    OrderListBean selectedOrder;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    public static OrderAllFragment newInstance() {
        return new OrderAllFragment();
    }

    @NonNull
    protected PayOrderPresenter newPresenter(Context context) {
        this.context = context;
        return new PayOrderPresenter(new WeakReference<>(getActivity()));
    }

    @Override
    protected void initViews() {
        recyclerView = getRootView().findViewById(R.id.rc_order);
        orderAdapter = new OrderListAdapter(getActivity(), orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The inflated view is not attached to the RecyclerView (attachToRoot false). The adapter
        // shows it whenever the order list is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list,recyclerView,false);
        orderAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // selectedOrder is set before the view id is checked, so even a tap on an
                // unhandled child replaces it.
                selectedOrder = (OrderListBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_to_pay) {
                    // payDialog is assigned later in initViews, but this handler only runs after a
                    // user tap, by which point initViews has finished.
                    payDialog.getDialog().show();
                } else if (view.getId() == R.id.tv_to_buy_again) {
                    // Status 10 makes this button cancel the unpaid order; any other status sends
                    // the order to after-sale.
                    if (selectedOrder.getTradeStatus() == 10) {
                        ((PayOrderPresenter) getPresenter()).cancelUnpaidOrder(selectedOrder);
                    } else {
                        ((PayOrderPresenter) getPresenter()).applyAfterSale(selectedOrder);
                    }
                } else if (view.getId() == R.id.ll_order_container) {
                    //跳转订单详情页面
                    ARouter.getInstance().build("/moudle_main/order_detail")
                            .withString("orderNo",selectedOrder.getOrderNo())
                            .navigation();
                }
            }
        });
        payDialog = new PayTypeDialog(getActivity());
        // This fragment receives the chosen pay type through onPayTypeSelected.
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
        ((PayOrderPresenter) getPresenter()).onPageReset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;

    }

    @Override
    public void showOrderHistory(List<OrderListBean> list) {
        // list.size() is evaluated before setNewData, so a null list fails here.
        Log.d(TAG, "getAllOrder: "+list.size());
        orderAdapter.setNewData(list);
    }

    /**
     * This view callback is used as the cancel-success signal: it shows the "order cancelled
     * successfully" toast and then reloads the list.
     */
    @Override
    public void showEmpty() {
        ToastUtils.show("订单取消成功");
        ((PayOrderPresenter) getPresenter()).onPageReset();
    }

    @Override
    public void onPayTypeSelected(int type) {
        // The dialog's type is mapped to the presenter's code: type 0 becomes 2, and every other
        // type, for example 1, becomes 1.
        if (type==0){
            ((PayOrderPresenter) getPresenter()).payOrder(selectedOrder,2);
        }else {
            ((PayOrderPresenter) getPresenter()).payOrder(selectedOrder,1);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
