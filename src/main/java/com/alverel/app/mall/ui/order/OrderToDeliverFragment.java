/*
 * Lists orders waiting for delivery and lets the user request a refund on an order whose status is
 * WAIT_DELIVER. An empty record swaps the list for a grid of recommended goods. Tapping tv_to_pay
 * on such an order builds refundParam with the order id and fetches reasons of type
 * PAYED_UNDELIVERY_REFUND. When a reason is picked in RefundReasonDialog, the same refundParam is
 * filled with it and sent to applyRefund. Orders reload from initData, from pull-to-refresh and on
 * each onResume, while loadData fetches the recommended goods.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;
import com.alverel.app.mall.ui.order.adapter.OrderListAdapter;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.UnreceiveOrderRefundRequestParam;
import com.alverel.app.mall.ui.order.widget.RefundReasonDialog;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.ArrayList;
import java.util.List;

public class OrderToDeliverFragment extends AbsMvpFragment<OrderToDeliverPresenter> implements OrderToDeliverView {

    /**
     * orderList and emptyList share one layout, and onOrderListLoaded shows exactly one of them at
     * a time.
     */
    RecyclerView orderList;
    RecyclerView emptyList;

    OrderListAdapter orderAdapter;

    /**
     * Backing list held by orderAdapter. It is refilled in place, and notifyDataSetChanged must
     * follow each change.
     */
    List<TRTJKApiMallOrderListBean> orders = new ArrayList<>();

    GoodsAdapter goodsAdapter;

    /**
     * Backing list of goodsAdapter; item clicks read from it by position.
     */
    List<GoodsInfo> goods = new ArrayList<>();

    SmartRefreshLayout refreshLayout;

    /**
     * The last reasons received, also handed to the dialog.
     */
    private List<RefundResonBean> refundReasons;

    /**
     * Created on the first reasons response and reused afterwards.
     */
    private RefundReasonDialog refundDialog;

    private RefundResonBean selectedReason;

    /**
     * Built on each refund tap and completed by the dialog callback; it is the only link between
     * the tapped order and the chosen reason.
     */
    private UnreceiveOrderRefundRequestParam refundParam;

    /**
     * Set to false at the end of initViews and never reset, so loads made after initViews pass
     * false.
     */
    private boolean isFirstLoad = true;

    public static OrderToDeliverFragment newInstance() {
        return new OrderToDeliverFragment();
    }

    @NonNull
    @Override
    protected OrderToDeliverPresenter createPresenter(Context context) {
        return new OrderToDeliverPresenter(context);
    }

    @Override
    protected void initViews() {
        orderList = getRootView().findViewById(R.id.rv_order_list);
        emptyList = getRootView().findViewById(R.id.rv_order_empty_list);
        orderAdapter = new OrderListAdapter(getActivity(), orders);
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderList.setAdapter(orderAdapter);

        goodsAdapter = new GoodsAdapter(getActivity(), goods);
        emptyList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        emptyList.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/module_mall/product_detail")
                        .withInt("id", goods.get(position).getGoodsId()).withInt("store_id", goods.get(position).getStoreId())
                        .navigation();
            }
        });
        // The header is inflated with a null parent, so layout_ attributes on its XML root are
        // ignored.
        goodsAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.empty_view_order_list_header, null));

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TRTJKApiMallOrderListBean bean = (TRTJKApiMallOrderListBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_to_pay) {
                    // The status must be non-null. Any status other than WAIT_DELIVER leaves this
                    // tap without effect.
                    if (bean.getUserOrderStatus().equalsIgnoreCase("WAIT_DELIVER")) {//待发货，退款
                        refundParam = new UnreceiveOrderRefundRequestParam();
                        // The order id is stored as a string on the request; the reason fields are
                        // added later in the dialog callback.
                        refundParam.setId(String.valueOf(bean.getId()));
                        // The dialog appears only once onRefundReasonsLoaded answers this request.
                        getPresenter().loadRefundReasons("PAYED_UNDELIVERY_REFUND");
                    }
                } else if (view.getId() == R.id.tv_to_buy_again) {
                } else if (view.getId() == R.id.ll_order_container) {
                    // Row taps open the order detail with the full row bean.
                    startActivity(GoodOrderDetailActivity.newIntent(getActivity(), bean));
                }
            }
        });

        refreshLayout = getRootView().findViewById(R.id.srl_layout);
        // Clears the flag once the views are ready; from here on, loads pass false.
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @Override
    protected void initData() {
        // First load. The refresh listener below issues the same call, and onOrderListLoaded ends
        // the refresh animation.
        getPresenter().loadOrderList(isFirstLoad);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                getPresenter().loadOrderList(isFirstLoad);
            }
        });
    }

    @Override
    public void onResume() {

        // Reloads before super.onResume so returning from another screen shows current order
        // states.
        getPresenter().loadOrderList(isFirstLoad);
        super.onResume();
    }

    @Override
    protected void loadData() {
        getPresenter().loadRecommendGoods();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onOrderListLoaded(TRTJKApiMallOrderRecordBean bean) {
        // A null record changes neither list, but the refresh is still finished below.
        if (null != bean) {
            // A total of 0 or an empty page shows the recommendation grid without clearing orders.
            if (bean.getTotal() == 0 || bean.getList().size() == 0) {
                orderList.setVisibility(View.GONE);
                emptyList.setVisibility(View.VISIBLE);
            } else {
                orderList.setVisibility(View.VISIBLE);
                emptyList.setVisibility(View.GONE);

                orders.clear();
                orders.addAll(bean.getList());
                orderAdapter.notifyDataSetChanged();
            }
        }
        // Always called so a pull-to-refresh stops even when no data came back.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefundReasonsLoaded(String type, List<RefundResonBean> reasons) {
        refundReasons = reasons;
        if (null == refundDialog) {
            refundDialog = new RefundReasonDialog(getActivity());
        }
        // The popup is shown and then given its reasons; the listener below is replaced on each
        // response.
        refundDialog.showPopup();
        refundDialog.setReasons(reasons);
        refundDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... args) {
                selectedReason = (RefundResonBean) args[0];
                // type is the value captured from this call. Only PAYED_UNDELIVERY_REFUND leads to
                // applyRefund, so picking a reason of any other type has no effect; refundParam
                // was set by the tap that requested these reasons.
                if (type.equalsIgnoreCase("PAYED_UNDELIVERY_REFUND")) {
                    refundParam.setReasonId(selectedReason.getId());
                    refundParam.setExplain(selectedReason.getReason());
                    getPresenter().applyRefund(refundParam);
                }
            }
        });

    }

    @Override
    public void onRecommendGoodsLoaded(GoodsListFilterInfo info) {
        // Replaces the grid content in place; info.getList() must be non-null for addAll.
        goods.clear();
        goods.addAll(info.getList());
        goodsAdapter.notifyDataSetChanged();
    }
}
