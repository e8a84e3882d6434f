/*
 * Lists the user's service orders whose type is "1" in a pull-to-refresh list and routes taps on
 * each row's booking and detail buttons by the order's status string. Loading goes through
 * ServiceOrderListPresenter from initData, onResume, pull-to-refresh and refresh(). The presenter
 * answers through showOrders, which rebuilds the filtered orders list, and through removeOrder,
 * which drops a single row. Row clicks index orders by adapter position, so the filter in
 * showOrders and the click handler see the same list.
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
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.ServiceOrderAdapter;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.ui.MyServiceBookingActivity;
import com.alverel.app.mine.ui.NavToShopActivity;
import com.alverel.app.mine.ui.ServerOrderDetailActivity;
import com.alverel.app.mine.ui.ServiceRefundOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PhysiotherapyFragment extends AbsMvpFragment implements ServiceOrderListView {
    RecyclerView recyclerView;
    ServiceOrderAdapter adapter;
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only orders of type "1" after showOrders; both the adapter and the click handler read
     * it by position.
     */
    private List<MyServiceOrderBean> orders = new ArrayList<>();
    private boolean isFirstLoad = true;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    public static PhysiotherapyFragment newInstance() {
        PhysiotherapyFragment fragment = new PhysiotherapyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    protected ServiceOrderListPresenter newPresenter(Context context) {
        // Concrete presenter type that every cast of getPresenter() in this class depends on.
        return new ServiceOrderListPresenter(context);
    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rv_detection_list);
        adapter = new ServiceOrderAdapter(orders);
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view_detection_list, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyServiceOrderBean item = orders.get(position);
                // Read once and reused by both button branches below.
                String status = item.getStatus();
                if (view.getId() == R.id.tv_booking) {
                    // Status "9" asks the presenter to delete the order and "0" opens the booking
                    // screen for it; a status matching no branch does nothing.
                    if (status.equals("9")) {
                        ((ServiceOrderListPresenter) getPresenter()).deleteOrder(item);
                    } else if (status.equals("0")) {
                        //预约
                        startActivity(MyServiceBookingActivity.createIntent(getActivity(), item));
                    } else if (status.equals("4") || status.equals("2") || status.equals("6") || status.equals("3") || status.equals("5")) {
                        item.getOrderID();

                        // Statuses "2" through "6" open the service detail route keyed by the
                        // order's service ID, not its order ID.
                        ARouter.getInstance().build("/module_exclusive/servicedetail")
                                .withString("srvId", item.getSrvID())
                                .navigation();
                    } else if (status.equals("1")) {
                        // Status "1" opens the shop screen.
                        startActivity(NavToShopActivity.newIntent(getActivity()));
                    }
                } else if (view.getId() == R.id.tv_look_detail) {
                    //查看详情
                    if ("6".equals(status)){
                        // Status "6" opens the refund detail by order ID with the flag "0"; every
                        // other status opens the service order detail with the full bean.
                        startActivity(ServiceRefundOrderDetailActivity.newIntent(getActivity(),item.getOrderID(),"0"));
                    }else {
                        startActivity(ServerOrderDetailActivity.newIntent(getActivity(), item));
                    }
                }
            }
        });
        refreshLayout = getContentView().findViewById(R.id.srl_layout);
        if (isFirstLoad) {
            isFirstLoad = false;

        }
    }

    @Override
    protected void initData() {
        ((ServiceOrderListPresenter) getPresenter()).loadOrders(isFirstLoad);


        // Pull-to-refresh reloads with the same flag; showOrders stops the animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((ServiceOrderListPresenter) getPresenter()).loadOrders(isFirstLoad);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        // Reloads on every resume, in addition to the load in initData.
        super.onResume();
        ((ServiceOrderListPresenter) getPresenter()).loadOrders(isFirstLoad);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detection_list;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void removeOrder(int position) {
        // position must be valid in orders; removing it and then calling notifyItemRemoved
        // animates just that row instead of redrawing the whole list.
        orders.remove(position);
        adapter.notifyItemRemoved(position);
        ToastUtils.show("订单删除成功");
    }

    @Override
    public void showOrders(List<MyServiceOrderBean> list) {
        // Ends any pull-to-refresh first, whatever the result.
        refreshLayout.finishRefresh();
        // Cleared before the null check, so a null result empties the list and shows the empty
        // view, unlike the doctor list, which keeps its old rows.
        orders.clear();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Keeps only entries whose type equals "1" ignoring case; for example, a result
                // with types "1", "2", "1" leaves two rows.
                if (list.get(i).getType().equalsIgnoreCase("1")) {
                    orders.add(list.get(i));
                }
            }
        }
        // Redraws once after the whole filter pass.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        ((ServiceOrderListPresenter) getPresenter()).loadOrders(isFirstLoad);
    }
}
