/*
 * Shows a member's service orders in a vertical list and lets the user cancel one through a popup.
 * The base fragment gets its presenter from createPresenter, which passes through buildPresenter.
 * initViews wires the RecyclerView to a ServiceOrderAdapter, and loadData asks the presenter to
 * reset the page. The showOrders view callback then replaces the adapter's data. Tapping an item's
 * operate button opens a single reused BookingCancelPopup bound to that item's order.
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

public class BookingWaitConfirmFragment extends AbsMvpFragment<MemberOrderPresenterStatus1>
		implements MemberOrderViewStatus1 {
	private RecyclerView recyclerView;
	private ServiceOrderAdapter adapter;
	/**
	 * Initial backing list handed to the adapter; later results arrive through setNewData in
	 * showOrders, not by editing this list.
	 */
	private List<ServiceOrderBean> serviceOrders = new ArrayList<>();
	/**
	 * Created lazily on the first tap and reused for every later item.
	 */
	private BookingCancelPopup actionDialog;
	OrderListBean orderListBean;
	Context context;

	@Override
	@NonNull
	protected MemberOrderPresenterStatus1 createPresenter(Context context) {
		return buildPresenter(context);
	}
	public static BookingWaitConfirmFragment newInstance() {
		return new BookingWaitConfirmFragment();
	}
	@NonNull
	protected MemberOrderPresenterStatus1 buildPresenter(Context context) {
		// The context is kept, but the presenter is built from getActivity() rather than from this
		// argument.
		this.context = context;
		return new MemberOrderPresenterStatus1(this.getActivity());
	}
	@Override
	protected void initViews() {
		recyclerView = getContentView().findViewById(R.id.rc_booking);
		adapter = new ServiceOrderAdapter(serviceOrders);
		// Each divider is 11dp converted to pixels for the current screen density, drawn in the
		// cf6f6f6 colour resource.
		recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(),
				1,
				DensityUtils.dpToPx(getActivity(), 11.0F),
				getActivity().getResources().getColor(R.color.cf6f6f6)));
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false));
		// Passing recyclerView as parent with attach=false lets the empty view get layout params
		// without being added twice; the adapter shows it when its data is empty.
		adapter.setEmptyView(LayoutInflater.from(getActivity())
				.inflate(R.layout.empty_view_conpon_list, recyclerView, false));
		recyclerView.setAdapter(adapter);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads from the fragment's adapter field, so position indexes whatever list
				// setNewData last installed.
				ServiceOrderBean bean = BookingWaitConfirmFragment.this.adapter.getData().get(position);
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
		// The listener is replaced on every show so that its closure holds the item just tapped;
		// without this, the reused popup would keep acting on the first item's order.
		actionDialog.setOnViewClickListener(new ViewClickListener() {
			@Override public void onViewClick(View view, Object... args) {
				if (view.getId()==R.id.tv_look_book){
					actionDialog.dismiss();
				}else if (view.getId()==R.id.tv_back_home){
					// Only tv_back_home cancels, passing the order id and 3; tv_look_book just
					// closes the popup.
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
		return R.layout.fragment_booking_wait_confirm;
	}
	@Override public void showOrders(ArrayList<ServiceOrderBean> result) {
		// Replaces the whole list with the presenter's result, so the empty view reappears when
		// result is empty.
		adapter.setNewData(result);
	}
	protected void onAfterDataLoaded() {

	}
	@Override public void onClick(View v) {

	}
}
