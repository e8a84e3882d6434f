/*
 * A fragment that shows service orders for the supervisor side in a vertical list. A
 * SupervisorOrderPresenter fills it through showOrders, and an empty view is used when the list is
 * empty. A tap on an item's tv_operate child routes to the shopper order detail screen and passes
 * the tapped order as a serializable extra. The fragment is registered on the app EventBus from
 * onCreate to onDestroy and resets its presenter when an EventMessage with code 2 arrives while it
 * is visible.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

public class BookingCompleteShoperFragment extends AbsMvpFragment implements SupervisorOrderView{
    private RecyclerView recyclerView;
    private ServiceOrderAdapter2 adapter;
    /**
     * The starting empty list for the adapter; showOrders later replaces it.
     */
    private List<ServiceOrderBean> orders = new ArrayList<>();

    Context context;
    OrderListBean orderBean;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        // Forwards to buildPresenter, which records the context as a side effect.
        return buildPresenter(context);
    }



    public static BookingCompleteShoperFragment newInstance(){
        BookingCompleteShoperFragment bookingFragment = new BookingCompleteShoperFragment();
        return bookingFragment;
    }
    @NonNull
    protected SupervisorOrderPresenter buildPresenter(Context context) {
        this.context = context;
        // Built from getActivity(), not from the context argument.
        return new SupervisorOrderPresenter(getActivity());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rc_booking);
        adapter = new ServiceOrderAdapter2(orders);
        // A divider decoration is added with a size of 11 dp converted to pixels.
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(),1,
                DensityUtils.dp2px(getActivity(),11f), getActivity().getResources().getColor(R.color.cf6f6f6)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),OrientationHelper.VERTICAL,false));
        // The list is passed as the parent only for layout params, without attaching; the adapter
        // displays this view while it has no data.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list, recyclerView,false);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Looks the order up in the adapter's live data, so the position matches the last
                // list given to showOrders.
                ServiceOrderBean bean = (ServiceOrderBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_operate){
                    ARouter.getInstance().build("/moudle_main/service_order_detail_shoper")
                            .withSerializable("INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN", bean)
                            .navigation();
                }
            }
        });
    }


    /**
     * Every load calls onPageReset; the orders come back asynchronously through showOrders.
     */
    @Override
    protected void loadData() {
        ((SupervisorOrderPresenter)getPresenter()).onPageReset();
    }

    @Override
    protected void initListener() {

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
    public void showOrders(ArrayList<ServiceOrderBean> bean) {
        // The incoming list replaces the current one entirely instead of being appended.
        adapter.setNewData(bean);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lives from onCreate to onDestroy, so events are still received after the
        // view is destroyed.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateExclusive(EventMessage eventMessage) {
        // Only code 2 refreshes this list, while the cancelled shopper list listens for 1; the
        // reload runs only while the page is visible.
        if (eventMessage.getCode() == 2){
            if (isUIVisible){
                ((SupervisorOrderPresenter) getPresenter()).onPageReset();
            }
        }
    }
}
