/*
 * Lists service orders pushed in by SupervisorOrderPresenterStatus2, in a RecyclerView backed by
 * ServiceOrderAdapter2, with an empty layout for an empty list and a tap on the operate button
 * opening the order detail. loadData resets the presenter's paging, and the presenter answers
 * through showOrders, which replaces the adapter data. The fragment is subscribed to the app's
 * EventBus from onCreate until onDestroy. Events with code 1 or 2 trigger the same reset, but only
 * while the base class's isUIVisible flag is set.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.os.Bundle;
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
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ServiceOrderAdapter2;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.bean.ServiceOrderBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SupervisorOrderViewStatus2 so the presenter can hand back orders through showOrders.
 */
public class BookingWaitArriveShoperFragment extends AbsMvpFragment implements SupervisorOrderViewStatus2 {


    Context         context;
    OrderListBean   orderListBean;

    private RecyclerView            recyclerView;
    private ServiceOrderAdapter2    orderAdapter;
    /**
     * Initial empty backing list; showOrders later swaps in the presenter's list.
     */
    private List<ServiceOrderBean> serviceOrders = new ArrayList<>();


    @NonNull
    protected MvpPresenter obtainPresenter(Context context) {
        return createPresenter(context);
    }

    public static BookingWaitArriveShoperFragment newInstance() {
        return new BookingWaitArriveShoperFragment();
    }

    @NonNull
    protected SupervisorOrderPresenterStatus2 createPresenter(Context context) {
        this.context = context;
        // Records the given context, but builds the presenter with the hosting activity.
        return new SupervisorOrderPresenterStatus2(getActivity());
    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rc_booking);
        orderAdapter = new ServiceOrderAdapter2(serviceOrders);
        // An 11dp grey divider is drawn between rows.
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), 1, DensityUtils.dp2px(getActivity(), 11), getActivity().getResources().getColor(R.color.cf6f6f6)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Shown by the adapter whenever its data list is empty.
        orderAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list, recyclerView, false));
        recyclerView.setAdapter(orderAdapter);

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position refers to the adapter's current data, the list from the last showOrders
                // call.
                ServiceOrderBean serviceOrderBean = orderAdapter.getData().get(position);

                // Only the operate button reacts; other child clicks do nothing.
                if (view.getId() == R.id.tv_operate){

                    ARouter.getInstance().build("/moudle_main/service_order_detail_shoper")
                            .withSerializable("INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN", serviceOrderBean).navigation();
                }
            }
        });

    }

    /**
     * Reloads from the first page through the presenter rather than appending.
     */
    @Override
    protected void loadData() {
        ((SupervisorOrderPresenterStatus2)getPresenter()).onPageReset();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate pairs with unregistration in onDestroy, so events arrive for
        // the fragment's whole lifetime, even while its view is hidden.
        EventBusManager.getInstance().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription, so the destroyed fragment no longer receives events.
        EventBusManager.getInstance().unregister(this);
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
        // Replaces the displayed list with the presenter's result.
        orderAdapter.setNewData(orders);
    }
    /**
     * EventBus delivers on the main thread, so the presenter reset and the adapter update can
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateExclusive(EventMessage eventMessage) {
        // Only event codes 1 and 2 trigger a refresh; other codes are ignored.
        if (eventMessage.getCode() == 1 || eventMessage.getCode() == 2) {
            // If the page is not visible, the event is dropped, and the list updates only on the
            // next load.
            if (isUIVisible)
                ((SupervisorOrderPresenterStatus2) getPresenter()).onPageReset();
        }
    }
}
