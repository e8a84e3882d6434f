/*
 * Lists the user's service orders, leaving out those of type "1", and routes each row's two
 * buttons by the order's status string. DetectionPresenter loads the orders in initData, in
 * onResume and on pull-to-refresh, and answers through showOrders, removeOrder, showRefundReasons
 * and onRefundSuccess. The orders list is shared with the adapter, so showOrders refills it in
 * place and then notifies. A refund takes two steps: loadRefundReasons fetches the reasons,
 * showRefundReasons opens a dialog, and picking a reason sends applyRefund for the order at the
 * position given with those reasons.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.DetectionAdapter;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.data.ServiceRefundResonBean;
import com.alverel.app.mine.ui.MyServiceBookingActivity;
import com.alverel.app.mine.ui.NavToShopActivity;
import com.alverel.app.mine.ui.ServerOrderDetailActivity;
import com.alverel.app.mine.ui.ServiceRefundOrderDetailActivity;
import com.alverel.app.mine.ui.widget.RefundReasonDialog;

import java.util.ArrayList;
import java.util.List;

public class DetectionFragment extends AbsMvpFragment implements DetectionView {
    private RecyclerView recyclerView;
    private DetectionAdapter adapter;
    /**
     * Given to the adapter at construction and refilled in place by showOrders; the positions in
     * click callbacks index into it.
     */
    private List<MyServiceOrderBean> orders = new ArrayList<>();
    private boolean firstLoad = true;
    SmartRefreshLayout refreshLayout;
    /**
     * Created on the first refund request and reused afterwards; every showRefundReasons call sets
     * its reasons and click listener again.
     */
    private RefundReasonDialog refundReasonDialog;
    private List<ServiceRefundResonBean> refundReasons;
    /**
     * Set from the dialog's first click argument just before applyRefund is called.
     */
    private ServiceRefundResonBean selectedReason;

    @NonNull
    @Override
    protected DetectionPresenter createPresenter(Context context) {
        return new DetectionPresenter(context);
    }

    /**
     * Return a new instance
     *
     * @return A new instance of fragment DetectionFragment.
     */
    public static DetectionFragment newInstance() {
        DetectionFragment fragment = new DetectionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        recyclerView = getRootView().findViewById(R.id.rv_detection_list);
        adapter = new DetectionAdapter(orders);
        // The empty view is set once here and shows whenever orders is empty after a notify.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view_detection_list, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                final int viewId = view.getId();
                // The status is compared as a string, so a status outside the values handled below
                // leaves the booking button with no action.
                final MyServiceOrderBean bean = orders.get(i);
                final String status = bean.getStatus();
                if (viewId == R.id.tv_booking) {

                    // For example, status "9" starts the refund flow, "0" opens booking with the
                    // whole bean, "1" opens the shop navigation screen, and "2" through "6" open
                    // the service detail route with the service id.
                    if (status.equals("9")) {
                        //申请退款
                        ((DetectionPresenter) getPresenter()).loadRefundReasons(bean);
                    } else if (status.equals("0")) {//预约
                        startActivity(MyServiceBookingActivity.createIntent(getActivity(),
                                bean));
                    } else if (status.equals("4") || status.equals("2")
                            || status.equals("6") || status.equals("3")
                            || status.equals("5")) {//服务详情


                        ARouter.getInstance().build("/module_exclusive/servicedetail").withString("srvId",bean.getSrvID()).navigation();

                    } else if (status.equals("1")) {
                        startActivity(NavToShopActivity.newIntent(getActivity()));
                    }
                } else if (viewId == R.id.tv_look_detail) {

                    if ("6".equals(status)) {//查看退款详情

                        // The refund detail screen takes the order id plus the fixed argument "0",
                        // while the order detail screen takes the full bean.
                        startActivity(ServiceRefundOrderDetailActivity.newIntent(getActivity(), bean.getOrderID(),
                                "0"));

                    } else {//其他都是订单详情
                        startActivity(ServerOrderDetailActivity.newIntent(getActivity(), bean));
                    }
                }
            }
        });
        refreshLayout = getRootView().findViewById(R.id.srl_layout);
        if (firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    protected void initData() {
        ((DetectionPresenter) getPresenter()).loadOrders(firstLoad);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((DetectionPresenter) getPresenter()).loadOrders(firstLoad);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        ((DetectionPresenter) getPresenter()).loadOrders(firstLoad);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detection_list;
    }

    @Override
    public void showOrders(List<MyServiceOrderBean> myServiceOrderBeans) {
        // The spinner is stopped first, so it ends even when no orders come back.
        refreshLayout.finishRefresh();
        orders.clear();
        if (myServiceOrderBeans != null) {
            for (int i = 0, isize = myServiceOrderBeans.size(); i < isize; i++) {
                // Orders whose type is "1", in any letter case, are dropped. For example, types
                // "0", "1" and "2" leave two rows.
                if (!myServiceOrderBeans.get(i).getType().equalsIgnoreCase("1"))
                    orders.add(myServiceOrderBeans.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeOrder(int i) {
        // Removes only that row by position, with an animation and no reload; the rows after it
        // move up by one.
        orders.remove(i);
        adapter.notifyItemRemoved(i);
        ToastUtils.show("订单删除成功");
    }

    @Override
    public void showRefundReasons(List<ServiceRefundResonBean> reasons, final int position) {
        refundReasons = reasons;


        if (refundReasonDialog == null) {
            refundReasonDialog = new RefundReasonDialog(getActivity());
        }

        // Each call replaces the dialog's listener, so the position from the latest reasons is the
        // one refunded.
        refundReasonDialog.showDialog();
        refundReasonDialog.setReasons(reasons);

        refundReasonDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... obj) {
                // The dialog passes the chosen reason as the first vararg. Its reason text goes to
                // applyRefund together with the id of the order at the position captured when the
                // dialog opened.
                selectedReason = (ServiceRefundResonBean) obj[0];
                //退款
                ((DetectionPresenter) getPresenter()).applyRefund(orders.get(position).getOrderID(), selectedReason.getReason());


            }
        });


    }

    @Override
    public void onRefundSuccess(String reason) {
        // Shows only a toast; the list changes on the next load, from onResume or pull-to-refresh.
        ToastUtils.show(getString(R.string.refund_success));
    }

    /**
     * Here an empty result clears the list, so the empty view shows.
     */
    @Override
    public void showEmpty() {
        showOrders(null);
    }
}
