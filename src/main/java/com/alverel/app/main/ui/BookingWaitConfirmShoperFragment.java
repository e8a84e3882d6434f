/*
 * Shows pending service orders on the shop side and opens an order's detail page when its operate
 * button is tapped. The flow matches the member pages: the presenter comes from createPresenter
 * and buildPresenter, initViews wires a ServiceOrderAdapter2 list, and loadData resets the page
 * through the presenter. showOrders then replaces the adapter data. The fragment is also an
 * EventBus subscriber from onCreate until onDestroy, so other screens can trigger a reload through
 * onUpdateExclusive.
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

public class BookingWaitConfirmShoperFragment extends AbsMvpFragment<SupervisorOrderPresenter2>
		implements PendingOrderView {
	private RecyclerView recyclerView;
	private ServiceOrderAdapter2 adapter;
	/**
	 * Initial list given to the adapter; showOrders installs new data through setNewData instead
	 * of editing this list.
	 */
	private List<ServiceOrderBean> serviceOrders = new ArrayList<>();
	OrderListBean orderListBean;
	Context context;
	@Override
	@NonNull
	protected SupervisorOrderPresenter2 createPresenter(Context context) {
		return buildPresenter(context);
	}
	public static BookingWaitConfirmShoperFragment newInstance() {
		return new BookingWaitConfirmShoperFragment();
	}
	@NonNull
	protected SupervisorOrderPresenter2 buildPresenter(Context context) {
		this.context = context;
		// The context argument is only stored; the presenter receives the host activity.
		return new SupervisorOrderPresenter2(this.getActivity());
	}
	@Override
	protected void initViews() {
		recyclerView = getContentView().findViewById(R.id.rc_booking);
		adapter = new ServiceOrderAdapter2(serviceOrders);
		recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(),
				1,
				DensityUtils.dpToPx(getActivity(), 11.0F),
				getActivity().getResources().getColor(R.color.cf6f6f6)));
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false));
		adapter.setEmptyView(LayoutInflater.from(getActivity())
				.inflate(R.layout.empty_view_conpon_list, recyclerView, false));
		recyclerView.setAdapter(adapter);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The bean comes from the adapter's current data, so it matches the row that was
				// tapped.
				ServiceOrderBean bean = BookingWaitConfirmShoperFragment.this.adapter.getData().get(position);
				if(view.getId()==R.id.tv_operate){
					// The route path and extra key must match what the detail page reads.
					// withSerializable takes a Serializable, so ServiceOrderBean has to stay
					// serializable for this call to compile.
					ARouter.getInstance().build("/moudle_main/service_order_detail_shoper")
							.withSerializable("INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN", bean)
							.navigation();
				}
			}
		});
	}

	@Override public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Registration runs from onCreate to onDestroy rather than following the view lifecycle,
		// so events can arrive while the fragment exists even if its view is being recreated.
		EventBusManager.getInstance().register(this);
	}
	@Override public void onDestroy() {
		super.onDestroy();
		// Unregistering here pairs with the register in onCreate; skipping it would leave the bus
		// holding this fragment after it is destroyed.
		EventBusManager.getInstance().unregister(this);
	}
	@Override protected void loadData() {
		// Same presenter reset path that the event handler uses for refreshes.
		getPresenter().onPageReset();
	}
	@Override public void onResume() {
		super.onResume();
	}
	@Override protected int getLayoutId() {
		return R.layout.fragment_booking_wait_confirm;
	}
	@Override public void showOrders(ArrayList<ServiceOrderBean> result) {
		// Swaps in the full result, so the empty view shows whenever the presenter delivers an
		// empty list.
		adapter.setNewData(result);
	}
	protected void onAfterDataLoaded() {

	}
	@Override public void onClick(View v) {

	}

	/**
	 * Delivered on the main thread. Only code 1 reloads, and only while isUIVisible is set; a
	 * hidden page skips the event and this handler never refreshes it later.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) public void onUpdateExclusive(
			EventMessage event) {
		//刷新数据
		if (event.getCode()==1&&isUIVisible) {
			// Reuses the loadData path, so an event-driven refresh behaves like the first load.
			getPresenter().onPageReset();
		}
	}
}
