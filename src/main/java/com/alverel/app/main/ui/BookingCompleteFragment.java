/*
 * A fragment that lists service orders vertically with a ServiceOrderAdapter. A
 * MemberOrderPresenter fills it through showOrders, and an empty view appears when there are no
 * orders. It has no item click handling and no event-bus refresh, so it reloads only when loadData
 * runs.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.mvp.MvpPresenter;
import com.alverel.app.framework.base.widget.ListDividerDecoration;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ServiceOrderAdapter;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.bean.ServiceOrderBean;

import java.util.ArrayList;
import java.util.List;

public class BookingCompleteFragment extends AbsMvpFragment implements MemberOrderView{
    private RecyclerView recyclerView;
    private ServiceOrderAdapter adapter;
    /**
     * The initially empty list given to the adapter, replaced by setNewData later.
     */
    private List<ServiceOrderBean> orders = new ArrayList<>();

    Context context;
    OrderListBean orderBean;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        // Delegates to buildPresenter, which also keeps the context.
        return buildPresenter(context);
    }



    public static BookingCompleteFragment newInstance(){
        BookingCompleteFragment bookingFragment = new BookingCompleteFragment();
        return bookingFragment;
    }
    @NonNull
    protected MemberOrderPresenter buildPresenter(Context context) {
        this.context = context;
        // Built with the host activity rather than the context passed in.
        return new MemberOrderPresenter(getActivity());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rc_booking);
        adapter = new ServiceOrderAdapter(orders);
        // Rows are separated by a divider whose size is 11 dp converted to pixels.
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(),1,
                DensityUtils.dp2px(getActivity(),11f), getActivity().getResources().getColor(R.color.cf6f6f6)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),OrientationHelper.VERTICAL,false));
        // Not attached when inflated; the adapter displays it whenever its data is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list, recyclerView,false);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Each load calls onPageReset on the presenter, and the orders arrive later in showOrders.
     */
    @Override
    protected void loadData() {
        ((MemberOrderPresenter)getPresenter()).onPageReset();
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
        // Replaces the adapter's whole list with the given orders.
        adapter.setNewData(bean);
    }
}
