/*
 * Shows the user's orders in a list, or a two-column grid of recommended goods when there are
 * none. The presenter is built through createPresenter and reports back through the OrderAllView
 * callbacks: showOrders chooses which list is visible, showGoods fills the grid, and
 * showRefundReasons opens a reason picker whose choice goes back to the presenter. Button taps on
 * an order row are routed by the order's status string. The fields selectedOrder and refundRequest
 * carry the tapped order from the click handler to the reason picker. Orders are reloaded on
 * resume, on pull-to-refresh, after a delete and when the presenter calls onRefreshOrders.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.widget.ConfirmDialog;
import com.alverel.app.mall.R;
import com.alverel.app.main.decoration.GridSpacingDecoration;
import com.alverel.app.mall.ui.comment.GoodEvaluateActivity;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;
import com.alverel.app.mall.ui.order.adapter.OrderListAdapter;
import com.alverel.app.mall.ui.order.bean.OrderCancelRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.bean.UnreceiveOrderRefundRequestParam;
import com.alverel.app.mall.ui.order.widget.RefundReasonDialog;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAllFragment extends AbsMvpFragment implements OrderAllView {

    RecyclerView orderListView;
    RecyclerView emptyListView;
    OrderListAdapter orderAdapter;
    /**
     * Set only in newPresenter, to the context passed to createPresenter.
     */
    Context context;
    GoodsAdapter goodsAdapter;
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with orderAdapter; showOrders clears and refills it in place, so the
     * adapter keeps the same list instance.
     */
    List<TRTJKApiMallOrderListBean> orders = new ArrayList<>();
    /**
     * Backing list of goodsAdapter; showGoods replaces its contents in place.
     */
    List<GoodsInfo> goods = new ArrayList<>();
    private RefundReasonDialog refundReasonDialog;
    private List<RefundResonBean> refundReasons;
    /**
     * Reason last picked in the reason dialog; each pick overwrites it.
     */
    private RefundResonBean selectedReason;
    /**
     * Order whose secondary button was tapped last. The UNPAY_ORDER_CANCEL branch of
     * showRefundReasons reads its id.
     */
    private TRTJKApiMallOrderListBean selectedOrder;
    private ConfirmDialog confirmDialog;
    /**
     * Built when the main button of a WAIT_DELIVER order is tapped. It holds only the order id
     * until showRefundReasons adds the reason id and text.
     */
    private UnreceiveOrderRefundRequestParam refundRequest;
    /**
     * Cleared at the end of initViews, so every loadOrders call made after that passes false.
     */
    private boolean firstLoad = true;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    public static OrderAllFragment newInstance() {
        return new OrderAllFragment();
    }

    @NonNull
    protected OrderAllPresenter newPresenter(Context context) {
        // Stored so the fragment has a context as soon as the presenter exists.
        this.context = context;
        return new OrderAllPresenter(context);
    }

    @Override
    protected void initViews() {
        orderListView = getRootView().findViewById(R.id.rv_order_list);
        emptyListView = getRootView().findViewById(R.id.rv_order_empty_list);
        orderAdapter = new OrderListAdapter(getActivity(), orders);
        orderListView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListView.setAdapter(orderAdapter);

        goodsAdapter = new GoodsAdapter(getActivity(), goods);
        emptyListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Adds spacing between grid cells, sized as 2 dp converted to pixels for the screen
        // density.
        emptyListView.addItemDecoration(new GridSpacingDecoration(2, DensityUtils.dp2px(getActivity(), 2.0F), false));
        emptyListView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product page through the router, passing the tapped item's goods id
                // and store id as int extras.
                ARouter.getInstance()
                        .build("/module_mall/product_detail")
                        .withInt("id",  goods.get(position).getGoodsId())
                        .withInt("store_id",  goods.get(position).getStoreId())
                        .navigation();

            }
        });

        // The header sits above the recommended goods, so it appears whenever the empty-state grid
        // is visible.
        goodsAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.empty_view_order_list_header,null));

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Each row holds one TRTJKApiMallOrderListBean. The id of the tapped child view
                // and the order status together pick the action.
                final TRTJKApiMallOrderListBean bean = (TRTJKApiMallOrderListBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_to_pay) {
                    // Main button by status, compared ignoring case: WAIT_PAYMENT pays,
                    // WAIT_DELIVER starts a refund, WAIT_RECEIVE and WAIT_PICK confirm receipt,
                    // CANCELED and CLOSED ask to delete, and SUCCESS opens evaluation. Any other
                    // status does nothing.
                    if (bean.getUserOrderStatus().equalsIgnoreCase("WAIT_PAYMENT")) {
                        ((OrderAllPresenter)getPresenter()).payOrder(""+bean.getId());
                    } else if (bean.getUserOrderStatus().equalsIgnoreCase("WAIT_DELIVER")) {
                        // A new request is made on each tap, so an id from an earlier order is not
                        // reused. The reason list is then requested under the
                        // PAYED_UNDELIVERY_REFUND action.
                        refundRequest = new UnreceiveOrderRefundRequestParam();
                        refundRequest.setId( String.valueOf(bean.getId()) );
                        ((OrderAllPresenter)getPresenter()).loadRefundReasons("PAYED_UNDELIVERY_REFUND");
                    } else if (bean.getUserOrderStatus().equalsIgnoreCase("WAIT_RECEIVE")) {
                        //确认收货
                        ((OrderAllPresenter)getPresenter()).confirmReceipt(bean.getId());
                    } else if (bean.getUserOrderStatus().equalsIgnoreCase("WAIT_PICK")) {
                        //确认收货
                        ((OrderAllPresenter)getPresenter()).confirmReceipt(bean.getId());
                    } else if (bean.getUserOrderStatus().equalsIgnoreCase("CANCELED")) {
                        //删除
                        showCancelConfirm(bean.getId(), position);
                    } else if (bean.getUserOrderStatus().equalsIgnoreCase("CLOSED")) {
                        showCancelConfirm(bean.getId(), position);
                    } else if (bean.getUserOrderStatus().equalsIgnoreCase("SUCCESS")) {
                        // Reads the first goods entry, so this path expects an order with at least
                        // one goods item. The evaluation screen then receives the whole order
                        // bean.
                        Log.d(TAG, "===onItemChildClick: "+ bean.getGoodsList().get(0).toString());
                        getActivity().startActivity(GoodEvaluateActivity.createIntent(getActivity(), bean));
                    }
                } else if (view.getId() == R.id.tv_to_buy_again) { //再次购买/查看物流
                    // Kept in a field because the cancel reason is chosen later in
                    // showRefundReasons, after this handler has returned.
                    selectedOrder =(TRTJKApiMallOrderListBean) adapter.getItem(position);
                    // Secondary button by status: WAIT_PAYMENT loads cancel reasons, WAIT_RECEIVE
                    // opens delivery tracking, and CANCELED, CLOSED and SUCCESS buy the same goods
                    // again. WAIT_DELIVER and WAIT_PICK do nothing.
                    if (selectedOrder.getUserOrderStatus().equalsIgnoreCase("WAIT_PAYMENT")) {
                        //取消订单
                        ((OrderAllPresenter)getPresenter()).loadRefundReasons("UNPAY_ORDER_CANCEL");
                    } else if (selectedOrder.getUserOrderStatus().equalsIgnoreCase("WAIT_DELIVER")) {
                        // no action for this status
                    } else if (selectedOrder.getUserOrderStatus().equalsIgnoreCase("WAIT_RECEIVE")) {
                        //查看物流
                        startActivity(ExpressDetailActivity.newIntent(getActivity(), bean));
                    } else if (selectedOrder.getUserOrderStatus().equalsIgnoreCase("WAIT_PICK")) {
                        // no action for this status
                    } else if (selectedOrder.getUserOrderStatus().equalsIgnoreCase("CANCELED")) {
                        //再次购买
                        ((OrderAllPresenter)getPresenter()).buyAgain(bean, true);
                    } else if (selectedOrder.getUserOrderStatus().equalsIgnoreCase("CLOSED")) {
                        //再次购买
                        ((OrderAllPresenter)getPresenter()).buyAgain(bean, true);
                    } else if (bean.getUserOrderStatus().equalsIgnoreCase("SUCCESS")) {
                        //再次购买
                        ((OrderAllPresenter)getPresenter()).buyAgain(bean, true);
                    }
                }  else if(view.getId() == R.id.ll_order_container){
                    // A tap anywhere on the order container opens the detail screen for that
                    // order.
                    startActivity(GoodOrderDetailActivity.newIntent(getActivity(), bean));
                }

            }
        });


        // Its refresh listener is attached in initData.
        refreshLayout = getRootView().findViewById(R.id.srl_layout);

        if(firstLoad){
            firstLoad = false;
        }
    }

    /**
     * Shows the shared delete dialog for one order. confirmDialog is created in initData, so that
     * must run before any row can reach here. The listener is replaced on every call, so the
     * captured orderId and position belong to the row just tapped.
     */
    private void showCancelConfirm(final int orderId, final int position) {
        confirmDialog.showDialog();
        confirmDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... args) {
                if (view.getId() == R.id.tv_cancel) {
                    confirmDialog.dismissDialog();
                } else if (view.getId() == R.id.tv_ok) {
                    // Both buttons close the dialog; only OK then asks the presenter to delete the
                    // order.
                    confirmDialog.dismissDialog();
                    // 调用删除订单接口
                    ((OrderAllPresenter)getPresenter()).deleteOrder(orderId, position);
                }
            }
        });
    }


    @Override
    protected void loadData() {
        ((OrderAllPresenter)getPresenter()).loadRecommendGoods();
    }

    @Override
    protected void initData() {
       // Created once, then reused for every delete prompt.
       if(confirmDialog==null){
           confirmDialog = new ConfirmDialog(getActivity(), getString(R.string.order_delete_title),
                   getString(R.string.cancle), getString(R.string.confirm));
       }
       ((OrderAllPresenter)getPresenter()).loadOrders(firstLoad);
        // Pull-to-refresh reloads the orders. showOrders stops the indicator through
        // finishRefresh, also when the response is null.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((OrderAllPresenter)getPresenter()).loadOrders(firstLoad);
            }
        });
    }

    @Override
    public void onResume() {
        ((OrderAllPresenter)getPresenter()).loadOrders(firstLoad);
        // The reload is requested before super.onResume, so orders are fetched every time the
        // fragment returns to the foreground, not only on first display.
        super.onResume();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The presenter calls back here once an order is created, and payment is started through the
     * presenter with that response.
     */
    @Override
    public void onOrderCreated(TRTJKApiOrderCreateResponseBean rsp) {
        ((OrderAllPresenter)getPresenter()).invokePay(rsp);
    }

    @Override
    public void showRefundReasons(final String action, List<RefundResonBean> reasons) {
        refundReasons =reasons;
        // The dialog is built on first use and reused afterwards; each call replaces its reasons
        // and its click listener.
        if(refundReasonDialog==null){
            refundReasonDialog =  new RefundReasonDialog(getActivity());
        }
        refundReasonDialog.showDialog();
        refundReasonDialog.setReasons(refundReasons);
        // The listener captures this call's action, so one dialog serves both unpaid cancellation
        // and refund before delivery. Any other action string ignores the pick.
        refundReasonDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... args) {
                // The dialog passes the chosen reason as the first click argument.
                selectedReason = (RefundResonBean)args[0];
                if(action.equalsIgnoreCase("UNPAY_ORDER_CANCEL")){
                    // Cancellation takes the id from selectedOrder, set by the secondary-button
                    // tap, and copies in the reason's id and text.
                    OrderCancelRequestParam param =  new OrderCancelRequestParam();
                    param.setId(String.valueOf(selectedOrder.getId()));
                    param.setReasonId(selectedReason.getId());
                    param.setExplain(selectedReason.getReason());
                    ((OrderAllPresenter)getPresenter()).cancelOrder(param);
                }else if(action.equalsIgnoreCase("PAYED_UNDELIVERY_REFUND")){
                    // Completes the request started for a WAIT_DELIVER order, which already holds
                    // the order id.
                    refundRequest.setReasonId(selectedReason.getId() );
                    refundRequest.setExplain(selectedReason.getReason());
                    ((OrderAllPresenter)getPresenter()).applyRefund(refundRequest);
                }
            }
        });
    }

    @Override
    public void onOrderDeleted(int position) {
        // The position is not used here; the whole list is reloaded from the presenter instead of
        // removing one row.
        ToastUtils.showShort("删除成功");
        ((OrderAllPresenter) getPresenter()).loadOrders(firstLoad);
        confirmDialog.dismissDialog();
    }

    @Override
    public void openShoppingCart() {
        ARouter.getInstance()
                .build("/module_mall/shoppingcart")
                .navigation();
    }

    @Override
    public void onRefreshOrders() {
        ((OrderAllPresenter) getPresenter()).loadOrders(firstLoad);
    }

    @Override
    public void onEmptyGoods() {

    }

    @Override
    public void showGoods(GoodsListFilterInfo goodsListFilterInfo) {
        // Replaces the recommended goods in place and redraws the grid.
        goods.clear();
        goods.addAll(goodsListFilterInfo.getList());
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyCart() {

    }

    @Override
    public void showOrders(TRTJKApiMallOrderRecordBean bean) {
        if(bean!=null){
            // A total of zero or an empty page counts as empty: the order list is hidden and the
            // recommendation grid shown. The orders list then keeps its previous contents, hidden.
            if( bean.getTotal() == 0 || bean.getList().size()== 0 ){
                orderListView.setVisibility(View.GONE);
                emptyListView.setVisibility(View.VISIBLE);
            }else{
                orderListView.setVisibility(View.VISIBLE);
                emptyListView.setVisibility(View.GONE);

                orders.clear();
                orders.addAll(bean.getList());
                orderAdapter.notifyDataSetChanged();
            }

        }
        // Runs for every response, including null, so the pull-to-refresh indicator always stops.
        refreshLayout.finishRefresh();
    }

}
