/*
 * Shows the user's doctor orders in a pull-to-refresh list and turns taps on each row's two
 * buttons into navigation or a delete request. The presenter built in createPresenter fetches
 * orders from four places: the first data load, every resume, pull-to-refresh and refresh(). Each
 * fetch passes isFirstLoad. Results come back through showOrders, which refills the orders list in
 * place and redraws. The click handler reads the tapped row straight from orders, so that list
 * must stay in step with what the adapter shows.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.DoctorOrderAdapter;
import com.alverel.app.mine.data.MyDoctorOrderBean;
import com.alverel.app.mine.ui.DoctorOrderDetailActivity;
import com.alverel.app.mine.ui.NavToShopActivity;
import com.alverel.app.mine.ui.ServiceRefundOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PhysicianFragment extends AbsMvpFragment implements OrderListView {


    RecyclerView recyclerView;
    DoctorOrderAdapter adapter;
    private String tag = "PhysicianFragment";

    /**
     * Backing data for the click handler and for showOrders; showOrders refills it in place rather
     * than replacing the reference, then notifies the adapter built from it in initViews.
     */
    private List<MyDoctorOrderBean> orders = new ArrayList<>();
    SmartRefreshLayout refreshLayout;
    /**
     * Passed to every loadOrders call; it starts true and initViews sets it to false, so its value
     * at each load depends on whether initViews has run by then.
     */
    private boolean isFirstLoad = true;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Returns the concrete OrderListPresenter, which every cast of getPresenter() in this
        // class relies on.
        return newPresenter(context);
    }

    public static PhysicianFragment newInstance() {

        PhysicianFragment fragment = new PhysicianFragment();
        Bundle args = new Bundle();
        // An empty Bundle, since the fragment reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    protected OrderListPresenter newPresenter(Context context) {
        return new OrderListPresenter(context);
    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rv_detection_list);
        adapter = new DoctorOrderAdapter(orders);
        // Shown by the adapter when orders is empty, for instance after a load that returned no
        // rows.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view_detection_list, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes orders directly, so the adapter must list exactly the entries
                // of orders in the same order.
                MyDoctorOrderBean item = orders.get(position);
                if (R.id.tv_booking == view.getId()) {
                    // Status is compared as a string; "0" falls through with no action, and any
                    // status not matched below is ignored as well.
                    if (!TextUtils.equals("0", item.getStatus())) {
                        if (TextUtils.equals("1", item.getStatus())) {
                            // Status "1" opens the shop screen.
                            startActivity(NavToShopActivity.newIntent(getActivity()));
                        } else if (TextUtils.equals("2", item.getStatus())) {
                            // Statuses "2" to "6" all open the doctor recommendation route with
                            // the order's doctor code, while "9" asks the presenter to delete the
                            // order instead of navigating.
                            ARouter.getInstance().build("/module/recommend_doctor")
                                    .withString("INTENT_EXTRA_KEY_DOCTOR_ID", item.getDocCode()).navigation();
                        } else if (TextUtils.equals("3", item.getStatus())) {
                            ARouter.getInstance().build("/module/recommend_doctor")
                                    .withString("INTENT_EXTRA_KEY_DOCTOR_ID", item.getDocCode()).navigation();
                        } else if (TextUtils.equals("4", item.getStatus())) {
                            ARouter.getInstance().build("/module/recommend_doctor")
                                    .withString("INTENT_EXTRA_KEY_DOCTOR_ID", item.getDocCode()).navigation();
                        } else if (TextUtils.equals("5", item.getStatus())) {
                            ARouter.getInstance().build("/module/recommend_doctor")
                                    .withString("INTENT_EXTRA_KEY_DOCTOR_ID", item.getDocCode()).navigation();
                        } else if (TextUtils.equals("9", item.getStatus())) {
                            //删除
                            ((OrderListPresenter) getPresenter()).deleteOrder(orders.get(position));
                        } else if (TextUtils.equals("6", item.getStatus())) {
                            ARouter.getInstance().build("/module/recommend_doctor")
                                    .withString("INTENT_EXTRA_KEY_DOCTOR_ID", item.getDocCode()).navigation();
                        }
                    }
                } else if (R.id.tv_look_detail == view.getId()) {
                    //查看详情
                    if ("6".equals(item.getStatus())){
                        // Status "6" opens the refund detail screen by order ID with the flag "1",
                        // where the physiotherapy list passes "0" to the same screen.
                        startActivity(ServiceRefundOrderDetailActivity.newIntent(getActivity(),item.getOrderID(),"1"));
                    }else {
                        // Any other status, including unknown ones, opens the doctor order detail
                        // with the whole order bean.
                        startActivity(DoctorOrderDetailActivity.newIntent(getActivity(), item));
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
        ((OrderListPresenter) getPresenter()).loadOrders(isFirstLoad);

        // Pull-to-refresh triggers the same load; the spinner is stopped in showOrders.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((OrderListPresenter) getPresenter()).loadOrders(isFirstLoad);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from a screen opened by a row click shows current
        // data.
        super.onResume();
        ((OrderListPresenter) getPresenter()).loadOrders(isFirstLoad);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detection_list;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showOrders(List<MyDoctorOrderBean> list) {
        // Stops the refresh animation before checking the list, so a null result still ends a
        // pull-to-refresh.
        refreshLayout.finishRefresh();
        // A null list leaves the previous orders on screen unchanged; a non-null empty list clears
        // them and shows the empty view.
        if (list != null) {
            orders.clear();
            orders.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Presenter-facing hook that reloads with the same flag as every other load path.
     */
    @Override
    public void refresh() {
        ((OrderListPresenter) getPresenter()).loadOrders(isFirstLoad);
    }
}
