/*
 * Shows the user's orders in one vertical list, and switches to a two-column grid of recommended
 * goods when the loaded order record is empty. The presenter drives both views: loadOrderList runs
 * from initData, from pull-to-refresh and on every onResume, and its result arrives in
 * onOrderListLoaded; loadRecommendGoods from loadData fills the grid. Row buttons request payment,
 * open the order detail, or start a cancel flow. In that flow the tapped order is kept in
 * selectedOrder, cancel reasons are fetched, and the reason picked in RefundReasonDialog is sent
 * to cancelOrder, after which the list reloads.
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
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;
import com.alverel.app.mall.ui.order.adapter.OrderListAdapter;
import com.alverel.app.mall.ui.order.bean.OrderCancelRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.widget.RefundReasonDialog;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.ArrayList;
import java.util.List;

public class OrderObligationFragment extends AbsMvpFragment<OrderObligationPresenter> implements OrderObligationView {

    /**
     * orderList and emptyList come from the same layout, and onOrderListLoaded shows exactly one
     * of them at a time.
     */
    RecyclerView orderList;
    RecyclerView emptyList;

    OrderListAdapter orderAdapter;

    /**
     * Backing list held by orderAdapter. It is cleared and refilled in place, so the adapter keeps
     * the same reference, and notifyDataSetChanged must follow each change.
     */
    List<TRTJKApiMallOrderListBean> orders = new ArrayList<>();

    GoodsAdapter goodsAdapter;

    /**
     * Backing list of goodsAdapter; item clicks read goods by the clicked position.
     */
    List<GoodsInfo> goods = new ArrayList<>();

    SmartRefreshLayout refreshLayout;


    /**
     * Starts true, but initViews sets it to false and nothing sets it back, so every loadOrderList
     * call made after initViews passes false.
     */
    private boolean isFirstLoad = true;

    /**
     * Created on the first reasons response and reused afterwards; its click listener is replaced
     * on every response.
     */
    private RefundReasonDialog refundDialog;

    private List<RefundResonBean> refundReasons;

    private RefundResonBean selectedReason;

    /**
     * Order whose cancel button was tapped last. The dialog callback reads its id, so it must be
     * set before the reasons arrive.
     */
    private TRTJKApiMallOrderListBean selectedOrder;

    public static OrderObligationFragment newInstance() {
        return new OrderObligationFragment();
    }

    @NonNull
    @Override
    protected OrderObligationPresenter createPresenter(Context context) {
        return new OrderObligationPresenter(context);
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
                // Opens the product detail route with the tapped item's goods id and store id as
                // int extras.
                ARouter.getInstance().build("/module_mall/product_detail")
                        .withInt("id", goods.get(position).getGoodsId()).withInt("store_id", goods.get(position).getStoreId())
                        .navigation();
            }
        });
        // The header is inflated with a null parent, so layout_ attributes on its XML root are not
        // applied.
        goodsAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.empty_view_order_list_header, null));

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click resolves the row bean first; a view id that matches none of
                // the three branches does nothing.
                TRTJKApiMallOrderListBean bean = (TRTJKApiMallOrderListBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_to_pay) {
                    // Payment takes two steps: requestPay fetches payment info by the order id,
                    // then onPayInfoLoaded hands that info to presenter.pay.
                    getPresenter().requestPay("" + bean.getId());
                } else if (view.getId() == R.id.ll_order_container) {
                    startActivity(GoodOrderDetailActivity.newIntent(getActivity(), (TRTJKApiMallOrderListBean) adapter.getItem(position)));
                } else if (view.getId() == R.id.tv_to_buy_again) {
                    // Stored because the dialog callback runs later and needs this order's id.
                    selectedOrder = (TRTJKApiMallOrderListBean) adapter.getItem(position);
                    // Asks for reasons of type UNPAY_ORDER_CANCEL; the dialog opens only when
                    // onRefundReasonsLoaded answers.
                    getPresenter().loadRefundReasons("UNPAY_ORDER_CANCEL");
                }
            }
        });

        refreshLayout = getRootView().findViewById(R.id.srl_layout);
        // Clears the flag after the adapters are built, so later loads never pass true.
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @Override
    protected void initData() {
        // First load of the list. The refresh listener below issues the same call, and
        // onOrderListLoaded ends the refresh animation.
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

        // Reloads on each resume, before super.onResume, so orders changed on other screens show
        // their current state here.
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
        // A null record leaves both lists as they were, but the refresh below is still finished.
        if (null != bean) {
            // A total of 0 or an empty page shows the recommendation grid. orders is not cleared
            // in that case, so earlier rows stay in the hidden adapter.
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
        // Runs in every case so a pull-to-refresh always stops its spinner, including when no data
        // came back.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPayInfoLoaded(TRTJKApiOrderCreateResponseBean bean) {
        // Second payment step: forwards the info that requestPay fetched to the presenter's pay.
        getPresenter().pay(bean);
    }

    @Override
    public void onPayFinished() {

    }

    @Override
    public void onRefundReasonsLoaded(String type, List<RefundResonBean> reasons) {
        // The reasons are kept in refundReasons as well as passed to the dialog.
        refundReasons = reasons;
        if (null == refundDialog) {
            refundDialog = new RefundReasonDialog(getActivity());
        }
        // The popup is shown first and then filled with reasons.
        refundDialog.showPopup();
        refundDialog.setReasons(reasons);
        refundDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... args) {
                // args[0] must be the chosen RefundResonBean; the cast fails otherwise.
                selectedReason = (RefundResonBean) args[0];
                OrderCancelRequestParam param = new OrderCancelRequestParam();
                // The cancel request carries the remembered order's id as a string, the reason id,
                // and the reason text as its explanation.
                param.setId(String.valueOf(selectedOrder.getId()));
                param.setReasonId(selectedReason.getId());
                param.setExplain(selectedReason.getReason());
                getPresenter().cancelOrder(param);
            }
        });
    }

    @Override
    public void onOrderCanceled() {
        ToastUtils.show("取消订单成功");
        // Reloads so the canceled order's new state replaces the old row.
        getPresenter().loadOrderList(isFirstLoad);
    }

    @Override
    public void onRecommendGoodsLoaded(GoodsListFilterInfo info) {
        // Replaces the grid content in place; info.getList() must be non-null for addAll.
        goods.clear();
        goods.addAll(info.getList());
        goodsAdapter.notifyDataSetChanged();
    }
}
