/*
 * Lists service orders pushed in by CancelledOrderPresenter, in a vertical RecyclerView backed by
 * ServiceOrderAdapter2. loadData asks the presenter to reset its paging. The presenter then calls
 * showOrders, which replaces the adapter's whole list. An empty layout shows while the list has no
 * orders. Tapping an order's operate button opens the order detail screen with that order's bean.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.mvp.MvpPresenter;
import com.alverel.app.framework.base.widget.ListDividerDecoration;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ServiceOrderAdapter2;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.bean.ServiceOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CancelledOrderView so the presenter can deliver results through showOrders.
 */
public class BookingTimeoutShoperFragment extends AbsMvpFragment implements CancelledOrderView {



    Context         context;
    OrderListBean   orderListBean;

    private RecyclerView            recyclerView;
    private ServiceOrderAdapter2    orderAdapter;
    /**
     * The adapter starts on this empty list until showOrders swaps in new data.
     */
    private List<ServiceOrderBean> serviceOrders = new ArrayList<>();


    @NonNull
    protected MvpPresenter obtainPresenter(Context context) {
        // Delegates to createPresenter, which also records the context.
        return createPresenter(context);
    }

    public static BookingTimeoutShoperFragment newInstance() {
        return new BookingTimeoutShoperFragment();
    }

    @NonNull
    protected CancelledOrderPresenter createPresenter(Context context) {
        this.context = context;
        // Stores the given context, but builds the presenter with the hosting activity.
        return new CancelledOrderPresenter(getActivity());
    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rc_booking);
        orderAdapter = new ServiceOrderAdapter2(serviceOrders);
        // Draws an 11dp divider in the light grey color between rows.
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), 1, DensityUtils.dp2px(getActivity(), 11), getActivity().getResources().getColor(R.color.cf6f6f6)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Inflates the empty view against the RecyclerView for layout params without attaching it;
        // the adapter shows it when its data is empty.
        orderAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list, recyclerView, false));
        recyclerView.setAdapter(orderAdapter);

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list from the last
                // showOrders call.
                ServiceOrderBean serviceOrderBean = orderAdapter.getData().get(position);

                if (view.getId() == R.id.tv_operate){
                    // Passes the whole order bean as a Serializable extra under the key the detail
                    // screen reads.
                    ARouter.getInstance().build("/moudle_main/service_order_detail_shoper")
                            .withSerializable("INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN", serviceOrderBean).navigation();
                }
            }
        });

    }

    /**
     * Each load resets paging in the presenter instead of appending to the list.
     */
    @Override
    protected void loadData() {
        ((CancelledOrderPresenter)getPresenter()).onPageReset();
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

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booking_wait_confirm;
    }


    @Override
    public void showOrders(ArrayList<ServiceOrderBean> orders) {
        // Replaces the displayed list rather than adding to it.
        orderAdapter.setNewData(orders);
    }
}
