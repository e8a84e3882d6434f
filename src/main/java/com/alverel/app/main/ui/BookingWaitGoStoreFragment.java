/*
 * Shows a member's orders that are waiting for a store visit and lets the user cancel one through
 * a popup. The base fragment obtains a MemberOrderPresenter2 via createPresenter and
 * buildPresenter. initViews sets up the list with a ServiceOrderAdapter and the shared
 * fragment_booking_wait_confirm layout. loadData asks the presenter to reset the page, and
 * showOrders replaces the list. One lazily created BookingCancelPopup is re-bound to the tapped
 * order each time it opens.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.framework.base.mvp.MvpPresenter;
import com.alverel.app.framework.base.widget.ListDividerDecoration;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ServiceOrderAdapter;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.bean.ServiceOrderBean;
import com.alverel.app.main.widget.BookingCancelPopup;

import java.util.ArrayList;
import java.util.List;

public class BookingWaitGoStoreFragment extends AbsMvpFragment<MemberOrderPresenter2>
		implements ServiceOrderView2 {
	private RecyclerView recyclerView;
	private ServiceOrderAdapter adapter;
	/**
	 * Starting list for the adapter; results replace it wholesale via setNewData.
	 */
	private List<ServiceOrderBean> serviceOrders = new ArrayList<>();
	/**
	 * Kept across taps so the popup is built once per fragment.
	 */
	private BookingCancelPopup actionDialog;
	OrderListBean orderListBean;
	Context context;

	@Override
	@NonNull
	protected MemberOrderPresenter2 createPresenter(Context context) {
		return buildPresenter(context);
	}
	public static BookingWaitGoStoreFragment newInstance() {
		return new BookingWaitGoStoreFragment();
	}
	@NonNull
	protected MemberOrderPresenter2 buildPresenter(Context context) {
		this.context = context;
		// The presenter is tied to the host activity; the context argument is only stored in the
		// field.
		return new MemberOrderPresenter2(this.getActivity());
	}
	@Override
	protected void initViews() {
		recyclerView = getContentView().findViewById(R.id.rc_booking);
		adapter = new ServiceOrderAdapter(serviceOrders);
		// Divider spacing is 11dp converted to pixels, so it scales with screen density.
		recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(),
				1,
				DensityUtils.dpToPx(getActivity(), 11.0F),
				getActivity().getResources().getColor(R.color.cf6f6f6)));
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false));
		// Inflated against recyclerView without attaching, so the adapter can show it alone when
		// no orders are loaded.
		adapter.setEmptyView(LayoutInflater.from(getActivity())
				.inflate(R.layout.empty_view_conpon_list, recyclerView, false));
		recyclerView.setAdapter(adapter);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Looks the row up through the fragment's adapter field, which holds the latest
				// data set by showOrders.
				ServiceOrderBean bean = BookingWaitGoStoreFragment.this.adapter.getData().get(position);
				if(view.getId()==R.id.tv_operate){
					showActionDialog(bean);
				}
			}
		});

	}
	private void showActionDialog(ServiceOrderBean bean) {
		if(actionDialog==null){
			actionDialog = new BookingCancelPopup(getActivity());
		}
		// Re-binding the listener each time makes the popup act on this bean rather than on the
		// order from an earlier tap.
		actionDialog.setOnViewClickListener(new ViewClickListener() {
			@Override public void onViewClick(View view, Object... args) {
				if (view.getId()==R.id.tv_look_book){
					actionDialog.dismiss();
				}else if (view.getId()==R.id.tv_back_home){
					// Sends the cancel request for this order id with 3, then closes; the
					// tv_look_book button only dismisses.
					getPresenter().cancelReservation(bean.getId(),3);
					actionDialog.dismiss();
				}
			}
		});
		actionDialog.showPopupWindow();
	}
	@Override protected void loadData() {
		getPresenter().onPageReset();
	}
	@Override public void onResume() {
		super.onResume();
	}
	@Override protected int getLayoutId() {
		// Shares its layout with the wait-confirm page, which provides the rc_booking list id used
		// in initViews.
		return R.layout.fragment_booking_wait_confirm;
	}
	@Override public void showOrders(ArrayList<ServiceOrderBean> result) {
		adapter.setNewData(result);
	}
	protected void onAfterDataLoaded() {

	}
	@Override public void onClick(View v) {

	}
}
