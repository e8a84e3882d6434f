/*
 * Shows one mall order's details and turns its status into a set of action buttons whose meaning
 * depends on that status. The order bean arrives through the launch intent. On every resume the
 * presenter is asked for the full detail and the remaining payment time, and it answers through
 * showOrderDetail and showWaitPayTime. showOrderDetail stores the status in orderStatus and calls
 * updateButtons, and onClick later branches on that same stored status, so the labels set in
 * updateButtons and the actions chosen in onClick must be kept in step. Pay, cancel, refund,
 * delete, confirm and buy-again requests all go through the presenter, which reports back through
 * the view callbacks, several of which close the screen.
 */
package com.alverel.app.mall.ui.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.widget.ListDividerDecoration;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.widget.ConfirmDialog;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.comment.GoodEvaluateActivity;
import com.alverel.app.mall.ui.order.adapter.OrderGoodsAdapter2;
import com.alverel.app.mall.ui.order.bean.OrderCancelRequestParam;
import com.alverel.app.mall.ui.order.bean.OrderDetailBean;
import com.alverel.app.mall.ui.order.bean.OrderDetailGoodsBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.order.bean.UnreceiveOrderRefundRequestParam;
import com.alverel.app.mall.ui.order.bean.WaitPayLeftTimeBean;
import com.alverel.app.mall.ui.order.widget.RefundReasonDialog;
import com.alverel.app.mall.ui.order.widget.VerificationCodeDialog;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;
import com.alverel.app.mine.ui.widget.CountDownTimerView;

import java.util.ArrayList;
import java.util.List;

public class GoodOrderDetailActivity extends AbsMvpActivity implements OrderDetailView {

    /**
     * Backing list handed to the adapter by reference; showOrderDetail clears and refills this
     * same instance and then notifies the adapter, so the field must not be reassigned.
     */
    private List<OrderDetailGoodsBean> goodsList = new ArrayList<>();
    /**
     * Order passed in from the list screen and read from the intent in initView; its id keys every
     * presenter request, and its comment status decides whether the evaluate button shows.
     */
    private TRTJKApiMallOrderListBean orderListBean;
    private OrderGoodsAdapter2 goodsAdapter;
    private RecyclerView goodsRecyclerView;
    private TextView freightCostsView;
    private TextView actualPayView;
    private TextView couponDiscountView;
    private TextView orderNumView;
    private TextView createTimeView;
    private TextView payMethodView;
    private TextView deliveryView;
    /** 订单当前状态 */
    private String orderStatus;
    /**
     * Created on the first showRefundReasons call and reused for later ones.
     */
    private RefundReasonDialog refundReasonDialog;
    private List<RefundResonBean> refundReasons;
    /**
     * Built once in initListener; showDeleteDialog uses it without a null check, so it depends on
     * initListener having run first.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Reason chosen in the refund dialog; its id and text fill the cancel or refund request.
     */
    private RefundResonBean selectedReason;
    private UnreceiveOrderRefundRequestParam unreceiveRefundParam;
    TextView expressContentView;
    TextView expressTimeView;
    TextView detailAddressView;
    TextView detailPhoneView;
    TextView detailNameView;
    TextView copyView;
    /**
     * Latest detail from the presenter, null until the first showOrderDetail; the goods item click
     * handler and showVerificationCode read from it.
     */
    OrderDetailBean orderDetail;
    LinearLayout addressLayout;
    /**
     * Constructed during field initialisation with this activity, and handed to the presenter when
     * contacting customer service.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        // Routes through newPresenter, so every `(OrderDetailPresenter) getPresenter()` cast in
        // this class holds.
        return newPresenter(context);
    }

    /**
     * Stores the bean as a serializable extra under the same key that initView reads back, so the
     * two key strings must stay identical.
     */
    public static Intent newIntent(Context context, TRTJKApiMallOrderListBean orderListBean) {
        Intent intent = new Intent(context, GoodOrderDetailActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_ORDER_LIST_BEAN", orderListBean);
        return intent;
    }

    private TextView customerNameView;
    private TextView customerPhoneView;
    private TextView customerAddressView;
    private TextView storeNameView;

    private TextView statusView;
    private ImageView productThumbView;

    private TextView orderTitleView;
    private TextView orderFeeView;

    private TextView priceView;
    private TextView memberDiscountView;

    private TextView stateView;
    private ImageView stateIconView;
    private CountDownTimerView leftTimeView;
    private TextView toolbarTitleView;
    private Toolbar toolbar;

    @Override
    protected void initView() {
        // Reads back the bean that newIntent stored; every later use of orderListBean depends on
        // this extra being present.
        orderListBean = (TRTJKApiMallOrderListBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_ORDER_LIST_BEAN");
        goodsRecyclerView = findViewById(R.id.rv_order_detail_goods_list);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound to goodsList, so changes to that list only show after
        // notifyDataSetChanged.
        goodsAdapter = new OrderGoodsAdapter2(0, goodsList);
        goodsRecyclerView.addItemDecoration(new ListDividerDecoration(this, 1));
        goodsRecyclerView.setAdapter(goodsAdapter);

        toolbarTitleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitleView, true, true, 1);
        setTitle(R.string.mine_order_detail_txt);

        orderNumView = findViewById(R.id.tv_order_num);
        createTimeView = findViewById(R.id.tv_order_create_time);
        payMethodView = findViewById(R.id.tv_order_pay_method);
        deliveryView = findViewById(R.id.tv_order_delivery);

        customerNameView = findViewById(R.id.tv_order_customer_name);
        customerPhoneView = findViewById(R.id.tv_order_customer_phone);
        customerAddressView = findViewById(R.id.tv_order_customer_address);
        expressContentView = findViewById(R.id.tv_express_content);
        expressTimeView = findViewById(R.id.tv_express_time);

        detailNameView = findViewById(R.id.tv_orderdetail_name);
        detailAddressView = findViewById(R.id.tv_orderdetail_address);
        detailPhoneView = findViewById(R.id.tv_orderdetail_phone);

        statusView = findViewById(R.id.tv_order_status);
        productThumbView = findViewById(R.id.iv_product_thumb);
        storeNameView = findViewById(R.id.tv_channel_name);
        priceView = findViewById(R.id.tv_order_detail_price);
        memberDiscountView = findViewById(R.id.tv_order_member_discount);

        stateIconView = findViewById(R.id.iv_order_state_icon);
        stateView = findViewById(R.id.tv_order_state);
        leftTimeView = findViewById(R.id.tv_order_state_left_time);
        freightCostsView = findViewById(R.id.tv_order_freight_costs);
        actualPayView = findViewById(R.id.tv_order_actual_pay);
        couponDiscountView = findViewById(R.id.tv_order_coupon_discount);
        addressLayout = findViewById(R.id.ll_order_detail_address);
        copyView = findViewById(R.id.tv_copy);


        // All seven click targets are sent to this activity's onClick, which tells them apart by
        // view id.
        findViewById(R.id.tv_to_pay_order).setOnClickListener(this);
        findViewById(R.id.tv_to_cancel_order).setOnClickListener(this);
        findViewById(R.id.tv_apply_to_refund).setOnClickListener(this);
        findViewById(R.id.tv_apply_action_One).setOnClickListener(this);
        findViewById(R.id.rl_connect_customer_service).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.ll_express).setOnClickListener(this);

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        // The null check keeps a single dialog instance if initListener runs more than once.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, getString(R.string.order_delete_title),
                    getString(R.string.cancle), getString(R.string.confirm));
        }
        // Only the apply-refund child view reacts. The position indexes both goodsList and
        // orderDetail's goods list, which hold the same items in the same order once
        // showOrderDetail has copied them.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_apply_refund) {
                    // The refund screen opens only when the item's flag is exactly "YES"; any
                    // other value, null included, does nothing.
                    if ("YES".equals(goodsList.get(position).getCanApplyRefund())) {
                        startActivity(ApplyRefundActivity.newIntent(GoodOrderDetailActivity.this, orderDetail.getGoodsList().get(position)));
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The loads run on every resume rather than once in initData, so the detail and the
        // countdown are fetched again each time the screen returns to the front, for example after
        // coming back from the refund or evaluation screen.
        super.onResume();
        ((OrderDetailPresenter) getPresenter()).loadOrderDetail("" + orderListBean.getId());
        ((OrderDetailPresenter) getPresenter()).loadWaitPayTime(orderListBean.getId());
    }

    /**
     * Nothing is loaded here; onResume does the loading.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // Stored first, so the goods item click handler and the button logic see the same detail
        // that the adapter receives.
        this.orderDetail = orderDetailBean;
        goodsAdapter.setOrderDetail(orderDetailBean);
        // An empty goods list leaves the previous rows in place; only a non-empty list replaces
        // them.
        if (orderDetailBean.getGoodsList().size() > 0) {
            if (goodsList.size() > 0) {
                goodsList.clear();
            }
            goodsList.addAll(orderDetailBean.getGoodsList());
            goodsAdapter.notifyDataSetChanged();
        }

        // This pass only reveals panels and uses an exact, case-sensitive match. updateButtons
        // runs later and has the final say; for WAIT_DELIVER it hides rl_apply_to_refund again.
        // The countdown view is made visible only here.
        if (orderDetailBean.getUserOrderStatus().equals("WAIT_PAYMENT")) {
            //如果是待付款
            leftTimeView.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_to_pay).setVisibility(View.VISIBLE);
        } else if (orderDetailBean.getUserOrderStatus().equals("WAIT_DELIVER")) {
            //如果是代发货
            findViewById(R.id.rl_apply_to_refund).setVisibility(View.VISIBLE);
        }
        // Delivery label: SHOP_PICK and MACHINE_PIC get their own labels, and every other value,
        // null included, is treated as express delivery.
        StringBuilder builderDeliver = new StringBuilder();
        if ("SHOP_PICK".equals(orderDetailBean.getDeliverType())) {
            builderDeliver.append(getString(R.string.mall_order_delivery_type_pick));
            // Shop pickup reuses the express text views for the shop phone and shop address; when
            // a value is empty, only the prefix label is shown.
            expressContentView.setText(TextUtils.isEmpty(orderDetailBean.getShop().getShopTel()) ? "门店电话： " : "门店电话： " + orderDetailBean.getShop().getShopTel());
            expressTimeView.setText(TextUtils.isEmpty(orderDetailBean.getShop().getFullAddress()) ? "服务地址： " : "服务地址：" + orderDetailBean.getShop().getFullAddress());

        } else if ("MACHINE_PIC".equals(orderDetailBean.getDeliverType())) {
            // Machine pickup fills neither the address views nor the express views.
            builderDeliver.append(getString(R.string.mall_order_delivery_type_machine_pick));
        } else {
            builderDeliver.append(getString(R.string.mall_order_delivery_type_express));
            /***************设置收货地址******begin**************/
            customerNameView.setText(TextUtils.isEmpty(orderDetailBean.getExpress().getConsigneeName()) ? "" : orderDetailBean.getExpress().getConsigneeName());
            customerPhoneView.setText(TextUtils.isEmpty(orderDetailBean.getExpress().getConsigneePhone()) ? "" : orderDetailBean.getExpress().getConsigneePhone());
            customerAddressView.setText(TextUtils.isEmpty(orderDetailBean.getExpress().getAllAddress()) ? "" : orderDetailBean.getExpress().getAllAddress());
            /***************设置物流内容******begin**************/
            expressContentView.setText(TextUtils.isEmpty(orderDetailBean.getExpress().getExpressContext()) ? "" : orderDetailBean.getExpress().getExpressContext());
            expressTimeView.setText(TextUtils.isEmpty(orderDetailBean.getExpress().getExpressTime()) ? "" : orderDetailBean.getExpress().getExpressTime());
            /***************设置地址******begin**************/
            detailNameView.setText(TextUtils.isEmpty(orderDetailBean.getExpress().getConsigneeName()) ? "" : orderDetailBean.getExpress().getConsigneeName());
            detailPhoneView.setText(TextUtils.isEmpty(orderDetailBean.getExpress().getConsigneePhone()) ? "" : orderDetailBean.getExpress().getConsigneePhone());
            detailAddressView.setText(TextUtils.isEmpty(orderDetailBean.getExpress().getAllAddress()) ? "" : orderDetailBean.getExpress().getAllAddress());
        }

        // Status text comes from a trimmed, case-insensitive match; a status outside the seven
        // constants leaves the builder empty, and both state views then show "".
        StringBuilder builderDeliver1 = new StringBuilder();
        if (orderDetailBean.getUserOrderStatus().trim().equalsIgnoreCase(STATUS_WAIT_PAYMENT)) {
            builderDeliver1.append(getString(R.string.mall_order_state_wait_pay));
        } else if (orderDetailBean.getUserOrderStatus().trim().equalsIgnoreCase(STATUS_WAIT_DELIVER)) {
            builderDeliver1.append(getString(R.string.mall_order_state_wait_deliver));
        } else if (orderDetailBean.getUserOrderStatus().trim().equalsIgnoreCase(STATUS_WAIT_RECEIVE)) {
            builderDeliver1.append(getString(R.string.mall_order_state_wait_receive));
        } else if (orderDetailBean.getUserOrderStatus().trim().equalsIgnoreCase(STATUS_WAIT_PICK)) {
            builderDeliver1.append(getString(R.string.mall_order_state_wait_pick));
        } else if (orderDetailBean.getUserOrderStatus().trim().equalsIgnoreCase(STATUS_CANCELED)) {
            builderDeliver1.append(getString(R.string.mall_order_state_cancel));
        } else if (orderDetailBean.getUserOrderStatus().trim().equalsIgnoreCase(STATUS_CLOSED)) {
            builderDeliver1.append(getString(R.string.mall_order_state_close));
        } else if (orderDetailBean.getUserOrderStatus().trim().equalsIgnoreCase(STATUS_SUCCESS)) {
            builderDeliver1.append(getString(R.string.mall_order_state_success));
        }
        /**
         * 刷新四个按钮
         */
        orderStatus = orderDetailBean.getUserOrderStatus();
        // Receives the untrimmed status; updateButtons and onClick compare it ignoring case but
        // without trimming.
        updateButtons(orderStatus, this.orderDetail);

        stateView.setText(TextUtils.isEmpty(builderDeliver1.toString()) ? "" : builderDeliver1.toString());
        statusView.setText(TextUtils.isEmpty(builderDeliver1.toString()) ? "" : builderDeliver1.toString());
        storeNameView.setText(TextUtils.isEmpty(orderDetailBean.getStoreName()) ? "" : orderDetailBean.getStoreName());

        // Amounts are parsed as floats, divided by 100 and passed to the format string, so "1990"
        // is shown as 19.9 and each value is treated as hundredths of the displayed unit.
        priceView.setText(getResources().getString(R.string.rmb_X, (float) Float.parseFloat(orderDetailBean.getGoodsPrice()) / 100));
        memberDiscountView.setText(getResources().getString(R.string.mall_order_coupon, (float) Float.parseFloat(orderDetailBean.getPrivilegeFee()) / 100));
        couponDiscountView.setText(getResources().getString(R.string.mall_order_coupon, (float) Float.parseFloat(orderDetailBean.getCouponFee()) / 100));
        freightCostsView.setText(getResources().getString(R.string.rmb_X, (float) Float.parseFloat(orderDetailBean.getExpressCost()) / 100));
        actualPayView.setText(getResources().getString(R.string.rmb_X, (float) Float.parseFloat(orderDetailBean.getPayMoney()) / 100));

        orderNumView.setText(orderDetailBean.getOrderNo());
        createTimeView.setText(orderDetailBean.getCreatedTime());
        // ("ALIPAY"：阿里，"WECHAT"：微信，"TRTCASH"：现金")
        StringBuilder builder = new StringBuilder();
        // An empty pay channel leaves the view blank. ALIPAY, WECHAT and TRTCASH are matched
        // ignoring case, and any other non-empty value falls back to the cash label.
        if (!TextUtils.isEmpty(orderDetailBean.getPayChannel())) {
            if ("ALIPAY".equalsIgnoreCase(orderDetailBean.getPayChannel())) {
                builder.append(getString(R.string.mall_order_pay_channel_alipay));
            } else if ("WECHAT".equalsIgnoreCase(orderDetailBean.getPayChannel())) {
                builder.append(getString(R.string.mall_order_pay_channel_wechat));
            } else if ("TRTCASH".equalsIgnoreCase(orderDetailBean.getPayChannel())) {
                builder.append(getString(R.string.mall_order_pay_channel_cash));
            } else {
                builder.append(getString(R.string.mall_order_pay_channel_cash));
            }
        }
        payMethodView.setText(builder.toString());

        deliveryView.setText(builderDeliver.toString());
    }

    @Override
    public void showWaitPayTime(WaitPayLeftTimeBean leftTimeBean) {

        // The server value is in seconds and the view takes milliseconds, so 900 becomes 900000 ms
        // (15 minutes). The countdown starts whatever the status, but only WAIT_PAYMENT made it
        // visible.
        leftTimeView.setTime(leftTimeBean.getWaitPayLostTime() * 1000L);
        leftTimeView.start();
    }

    /**
     * Once the presenter has created the payment order from requestPay, the response goes straight
     * back to it to start the payment.
     */
    @Override
    public void onOrderCreated(TRTJKApiOrderCreateResponseBean responseBean) {
        ((OrderDetailPresenter) getPresenter()).startPay(responseBean);
    }

    @Override
    public void onRefundSuccess() {

    }

    @Override
    public void showRefundReasons(final String status, final List<RefundResonBean> reasonBeans) {
        // status is the key passed to loadRefundReasons. The dialog's listener is replaced on each
        // call, so a selection always acts on the most recent key.
        refundReasons = reasonBeans;
        if (refundReasonDialog == null) {
            refundReasonDialog = new RefundReasonDialog(this);
        }
        refundReasonDialog.show();
        refundReasonDialog.setReasons(reasonBeans);
        refundReasonDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... extras) {
                // The dialog is expected to pass the chosen RefundResonBean as the first extra.
                selectedReason = (RefundResonBean) extras[0];
                // "UNPAY_ORDER_CANCEL" sends a cancel request and "PAYED_UNDELIVERY_REFUND" sends
                // a refund request, both built from the order id and the chosen reason. These are
                // the two keys onClick uses; any other key sends nothing.
                if (status.equalsIgnoreCase("UNPAY_ORDER_CANCEL")) {
                    OrderCancelRequestParam requestParam = new OrderCancelRequestParam();
                    requestParam.setId(String.valueOf(orderListBean.getId()));
                    requestParam.setReasonId(selectedReason.getId());
                    requestParam.setExplain(selectedReason.getReason());
                    ((OrderDetailPresenter) getPresenter()).cancelOrder(requestParam);
                } else if (status.equalsIgnoreCase("PAYED_UNDELIVERY_REFUND")) {
                    unreceiveRefundParam = new UnreceiveOrderRefundRequestParam();
                    unreceiveRefundParam.setId("" + orderListBean.getId());
                    unreceiveRefundParam.setReasonId(selectedReason.getId());
                    unreceiveRefundParam.setExplain(selectedReason.getReason());
                    ((OrderDetailPresenter) getPresenter()).applyRefund(unreceiveRefundParam);
                }


            }
        });
    }

    @Override
    public void onCancelSuccess() {


    }

    @Override
    public void onRecordLoaded(TRTJKApiMallOrderRecordBean recordBean) {
    }

    @Override
    public void onDeleteSuccess() {

        // After a delete confirmed in showDeleteDialog succeeds, the screen closes, because the
        // order no longer exists.
        ToastUtils.show(getString(R.string.order_delete_success));
        finish();
    }

    @Override
    public void toShoppingCart() {
        // Opens the shopping cart route through ARouter.
        ARouter.getInstance().build("/module_mall/shoppingcart").navigation();
    }


    @Override
    public void onApplyRefundSuccess() {
        // A successful refund closes the detail screen.
        finish();
    }

    @Override
    public void onActionFinished() {
        // Closes the screen when the presenter reports that an action has finished.
        finish();
    }

    /**
     * Status values compared ignoring case in showOrderDetail, updateButtons and onClick.
     */
    private static final String STATUS_WAIT_PAYMENT = "WAIT_PAYMENT",
            STATUS_WAIT_RECEIVE = "WAIT_RECEIVE",
            STATUS_WAIT_DELIVER = "WAIT_DELIVER",
            STATUS_CANCELED = "CANCELED",
            STATUS_CLOSED = "CLOSED",
            STATUS_WAIT_PICK = "WAIT_PICK",
            STATUS_SUCCESS = "SUCCESS";

    /**
     * Sets the two bottom panels for each status. rl_to_pay holds the pay and cancel buttons;
     * rl_apply_to_refund holds tv_apply_action_One and tv_apply_to_refund. It also chooses between
     * the customer address block and the express and detail address blocks. WAIT_PAYMENT shows pay
     * and cancel; WAIT_DELIVER shows only the pay button, relabelled as refund; WAIT_RECEIVE and
     * WAIT_PICK show express detail and confirm received; CANCELED and CLOSED show delete and buy
     * again; SUCCESS shows delete and evaluate. A status outside these leaves every view as it
     * was.
     */
    private void updateButtons(String status, OrderDetailBean detailBean) {
        if (status.equalsIgnoreCase(STATUS_WAIT_PAYMENT)) {
            findViewById(R.id.rl_to_pay).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_to_pay_order).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_to_cancel_order).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_apply_to_refund).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_to_cancel_order)).setText(R.string.mall_order_state_button_action_cancel_order);
            ((TextView) findViewById(R.id.tv_to_pay_order)).setText(R.string.mall_order_state_button_action_to_pay);
            findViewById(R.id.rl_customer_address).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_express).setVisibility(View.GONE);
            findViewById(R.id.ll_order_detail_address).setVisibility(View.GONE);//表格  店内
        } else if (status.equalsIgnoreCase(STATUS_WAIT_DELIVER)) {//代发货
            findViewById(R.id.rl_to_pay).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_apply_to_refund).setVisibility(View.GONE);
            findViewById(R.id.tv_to_pay_order).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_to_pay_order)).setText(getString(R.string.mall_order_state_button_action_refund));
            findViewById(R.id.tv_to_cancel_order).setVisibility(View.GONE);
            findViewById(R.id.rl_customer_address).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_express).setVisibility(View.GONE);
            findViewById(R.id.ll_order_detail_address).setVisibility(View.GONE);

        } else if (status.equalsIgnoreCase(STATUS_WAIT_RECEIVE)) {//待收货“确认收货”是“查看物流”
            findViewById(R.id.rl_to_pay).setVisibility(View.GONE);
            findViewById(R.id.tv_apply_action_One).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.mall_order_state_button_action_confirm_received));
            ((TextView) findViewById(R.id.tv_apply_action_One)).setText(getString(R.string.title_express_detail));
            findViewById(R.id.rl_customer_address).setVisibility(View.GONE);
            findViewById(R.id.ll_express).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_order_detail_address).setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase(STATUS_WAIT_PICK)) {//待提货“确认收货”是“查看物流”
            findViewById(R.id.rl_apply_to_refund).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_to_pay).setVisibility(View.GONE);
            findViewById(R.id.tv_apply_action_One).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.mall_order_state_button_action_confirm_received));
            ((TextView) findViewById(R.id.tv_apply_action_One)).setText(getString(R.string.title_express_detail));
            findViewById(R.id.rl_customer_address).setVisibility(View.GONE);
            findViewById(R.id.ll_express).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_order_detail_address).setVisibility(View.GONE);//物流 快递

        } else if (status.equalsIgnoreCase(STATUS_CANCELED)) {//已取消
            findViewById(R.id.rl_to_pay).setVisibility(View.GONE);
            findViewById(R.id.rl_apply_to_refund).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_apply_action_One).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_apply_action_One)).setText(R.string.mall_order_state_button_action_del_order);
            ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(R.string.mall_order_state_button_action_buy_again);
            findViewById(R.id.rl_customer_address).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_express).setVisibility(View.GONE);
            findViewById(R.id.ll_order_detail_address).setVisibility(View.GONE);//表格 店内
        } else if (status.equalsIgnoreCase(STATUS_CLOSED)) {//已关闭
            findViewById(R.id.rl_to_pay).setVisibility(View.GONE);
            findViewById(R.id.rl_apply_to_refund).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_apply_action_One).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_apply_action_One)).setText(R.string.mall_order_state_button_action_del_order);
            ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(R.string.mall_order_state_button_action_buy_again);
            findViewById(R.id.rl_customer_address).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_express).setVisibility(View.GONE);
            findViewById(R.id.ll_order_detail_address).setVisibility(View.GONE);//表格 店内
        } else if (status.equalsIgnoreCase(STATUS_SUCCESS)) {//订单成功
            stateIconView.setVisibility(View.GONE);
            findViewById(R.id.rl_to_pay).setVisibility(View.GONE);
            findViewById(R.id.rl_apply_to_refund).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_apply_action_One).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_apply_action_One)).setText(R.string.mall_order_state_button_action_del_order);
            ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(R.string.mall_order_state_button_action_evaluate);
            if ("NOT_COMMENT".equals(orderListBean.getCommentStatus())) {
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.GONE);
            }
            findViewById(R.id.rl_customer_address).setVisibility(View.GONE);
            findViewById(R.id.ll_express).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_order_detail_address).setVisibility(View.VISIBLE);
            // Shop and machine pickup orders override the lines above: every action button is
            // hidden and only the express block remains, so these orders get neither delete nor
            // evaluate.
            if ("SHOP_PICK".equals(detailBean.getDeliverType())) {
                findViewById(R.id.rl_apply_to_refund).setVisibility(View.GONE);
                findViewById(R.id.tv_apply_action_One).setVisibility(View.GONE);
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.GONE);
                findViewById(R.id.rl_customer_address).setVisibility(View.GONE);
                findViewById(R.id.ll_express).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_order_detail_address).setVisibility(View.GONE);

            } else if ("MACHINE_PIC".equals(detailBean.getDeliverType())) {
                findViewById(R.id.rl_apply_to_refund).setVisibility(View.GONE);
                findViewById(R.id.tv_apply_action_One).setVisibility(View.GONE);
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.GONE);
                findViewById(R.id.rl_customer_address).setVisibility(View.GONE);
                findViewById(R.id.ll_express).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_order_detail_address).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The transparent bar is applied before the layout id is returned to the base class.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_mine_order_detail;
    }

    @NonNull
    protected OrderDetailPresenter newPresenter(Context context) {
        // The only presenter factory, called through createPresenter.
        return new OrderDetailPresenter(context);
    }

    @Override
    public void onClick(View v) {
        // For the four action buttons, the same id means different things depending on
        // orderStatus, mirroring the labels updateButtons set; a status with an empty branch makes
        // the click do nothing.
        int id = v.getId();
        // WAIT_PAYMENT asks the presenter to create payment, which comes back through
        // onOrderCreated. WAIT_DELIVER loads reasons under the refund key, which come back through
        // showRefundReasons.
        if (id == R.id.tv_to_pay_order) {
            if (orderStatus.equalsIgnoreCase(STATUS_WAIT_PAYMENT)) {
                //待付款
                ((OrderDetailPresenter) getPresenter()).requestPay("" + orderListBean.getId());
            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_DELIVER)) {
                //代发货不支持取消,只能退款
                ((OrderDetailPresenter) getPresenter()).loadRefundReasons("PAYED_UNDELIVERY_REFUND");

            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_RECEIVE)) {
                //待收货

            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_PICK)) {
                //待提取
            } else if (orderStatus.equalsIgnoreCase(STATUS_CANCELED)) {
                //已取消
            } else if (orderStatus.equalsIgnoreCase(STATUS_CLOSED)) {
                //已关闭
            } else if (orderStatus.equalsIgnoreCase(STATUS_SUCCESS)) {
            }
        } else if (id == R.id.tv_to_cancel_order) {
            // Only WAIT_PAYMENT does anything here: it loads reasons under the cancel key, and the
            // order is cancelled once a reason is picked in showRefundReasons.
            if (orderStatus.equalsIgnoreCase(STATUS_WAIT_PAYMENT)) {
                //待付款
                // 订单取消
                ((OrderDetailPresenter) getPresenter()).loadRefundReasons("UNPAY_ORDER_CANCEL");
            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_DELIVER)) {
                //代发货、
            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_RECEIVE)) {
                //待收货

            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_PICK)) {
                //待提取
            } else if (orderStatus.equalsIgnoreCase(STATUS_CANCELED)) {
                //已取消
            } else if (orderStatus.equalsIgnoreCase(STATUS_CLOSED)) {
                //已关闭
            } else if (orderStatus.equalsIgnoreCase(STATUS_SUCCESS)) {
            }
        } else if (id == R.id.tv_apply_action_One) {
            // Receive and pick statuses open express detail; cancelled, closed and completed
            // orders ask for confirmation before deleting.
            if (orderStatus.equalsIgnoreCase(STATUS_WAIT_PAYMENT)) {
                // 待付款&待发货，不做点击
            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_DELIVER)) {
                //代发货
            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_RECEIVE)) {
                //待收货
                startActivity(ExpressDetailActivity.newIntent(this, orderListBean));
            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_PICK)) {
                //待提取
                startActivity(ExpressDetailActivity.newIntent(this, orderListBean));
            } else if (orderStatus.equalsIgnoreCase(STATUS_CANCELED)) {
                //已取消删除订单
                showDeleteDialog(orderListBean.getId());
            } else if (orderStatus.equalsIgnoreCase(STATUS_CLOSED)) {
                //已关闭
                showDeleteDialog(orderListBean.getId());
            } else if (orderStatus.equalsIgnoreCase(STATUS_SUCCESS)) {
                //已完成
                showDeleteDialog(orderListBean.getId());
            }
        } else if (id == R.id.tv_apply_to_refund) {
            // Receive and pick statuses confirm receipt; cancelled and closed orders are bought
            // again; a completed order opens the evaluation screen.
            if (orderStatus.equalsIgnoreCase(STATUS_WAIT_PAYMENT)) {
                // 待付款&待发货，不做点击
            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_DELIVER)) {
                //代发货
            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_RECEIVE)) {
                //待收货
                ((OrderDetailPresenter) getPresenter()).confirmReceived(orderListBean.getId());
            } else if (orderStatus.equalsIgnoreCase(STATUS_WAIT_PICK)) {
                //待提取
                ((OrderDetailPresenter) getPresenter()).confirmReceived(orderListBean.getId());
            } else if (orderStatus.equalsIgnoreCase(STATUS_CANCELED)) {
                //已取消
                ((OrderDetailPresenter) getPresenter()).buyAgain(orderListBean, true);
            } else if (orderStatus.equalsIgnoreCase(STATUS_CLOSED)) {
                //已关闭
                ((OrderDetailPresenter) getPresenter()).buyAgain(orderListBean, true);
            } else if (orderStatus.equalsIgnoreCase(STATUS_SUCCESS)) {
                //已完成
                startActivity(GoodEvaluateActivity.createIntent(this, orderListBean));

            }
        } else if (id == R.id.rl_connect_customer_service) {
            ((OrderDetailPresenter) getPresenter()).contactCustomerService(rxPermissions);
        } else if (id == R.id.ll_express) {
            //查看物流
            startActivity(ExpressDetailActivity.newIntent(this, orderListBean));
        } else if (id == R.id.tv_copy) {
            // Copies whatever order number showOrderDetail last put in the view, so before the
            // detail loads the copied text is whatever that view already holds.
            ClipboardManager cmbTaskid = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmbTaskid.setText(orderNumView.getText().toString());
            ToastUtils.show(getString(R.string.copy_success));
        }
    }

    /**
     * The listener is replaced on each call and captures orderId. Only the OK button triggers
     * deleteOrder, and its success arrives through onDeleteSuccess.
     */
    private void showDeleteDialog(final int orderId) {
        confirmDialog.showDialog();
        confirmDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... extras) {
                if (view.getId() == R.id.tv_cancel) {
                    confirmDialog.dismissDialog();
                } else if (view.getId() == R.id.tv_ok) {
                    confirmDialog.dismissDialog();
                    ((OrderDetailPresenter) getPresenter()).deleteOrder(orderId);
                }
            }
        });
    }

    private void showVerificationCode() {
        // Reads the order number from orderDetail, so it needs showOrderDetail to have run first.
        VerificationCodeDialog dialog = new VerificationCodeDialog(this, "验证码(单次有效）", orderDetail.getOrderNo());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
