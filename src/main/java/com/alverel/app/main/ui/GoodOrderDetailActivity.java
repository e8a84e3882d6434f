/*
 * Shows the details of one shop order and runs its actions. initView calls ARouter inject to fill
 * orderNo and registers this activity as the click listener. initListener then asks the presenter
 * for the order detail and the shipment, so it needs initView to have run first. The presenter
 * answers through showOrderDetail, showShipment and showRefundDetail. bindData stores orderDetail,
 * which the cancel and pay actions read, and turns tradeStatus into status texts, amounts and the
 * visibility of each action area. For an unpaid order whose cancel time is still ahead, an inner
 * CountDownTimer rewrites the tip every second and closes the screen when time runs out. onDestroy
 * cancels that timer.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.utils.DateUtils;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.OrderProductAdapter;
import com.alverel.app.main.bean.ExpressContentBean;
import com.alverel.app.main.bean.OrderDetailBean;
import com.alverel.app.main.bean.OrderShipmentDTO;
import com.alverel.app.main.bean.RefundDetailBean;
import com.alverel.app.main.bean.RefundDetailDTO;
import com.alverel.app.main.dialog.PayTypeDialog;
import com.alverel.app.main.widget.ExpressDetailPopup;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 订单详情页
 */
@Route(path = "/moudle_main/order_detail")
public class GoodOrderDetailActivity extends
    AbsMvpActivity<OrderActionPresenter>
    implements PayTypeDialog.PayTypeListener, OrderDetailView {

    private Toolbar toolbar;
    private TextView titleView;
    private RecyclerView goodsList;
    private OrderProductAdapter orderProductAdapter;
    private PayTypeDialog dialog;
    /**
     * Set only in bindData. It stays null until a non-null detail arrives, and the cancel and pay
     * actions read it without a null check.
     */
    private OrderDetailBean orderDetail;
    /**
     * Set by showShipment when a non-null result arrives. The shipment row click checks it for
     * null before it opens the popup.
     */
    private OrderShipmentDTO orderShipmentDTO;
    /**
     * Filled from the "orderNo" extra by ARouter injection. Both loads and confirmReceipt use it.
     */
    @Autowired
    String orderNo;
    /**
     * Created only for status 10 when the cancel time is still in the future. onDestroy cancels it
     * and clears it.
     */
    private OrderCountDownTimer orderCountDownTimer;

    @NonNull
    @Override
    protected OrderActionPresenter createPresenter(Context context) {
        // The presenter holds this view through a WeakReference, so the presenter alone does not
        // keep the activity reachable.
        return new OrderActionPresenter(new WeakReference<>(this));
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        // Fills orderNo from the route's extras (the siblings do it here too).
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // bindData replaces this layout manager with an explicit vertical one just before it
        // attaches the adapter.
        goodsList = findViewById(R.id.rv_order_detail_goods_list);
        goodsList.setLayoutManager(new LinearLayoutManager(this));

        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.mine_order_detail_txt);
        goodsList = findViewById(R.id.rv_order_detail_goods_list);
        // This activity is the single listener for all four controls. onClick tells them apart by
        // view id.
        findViewById(R.id.tv_cancle_order).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        findViewById(R.id.ll_ship_congtainer).setOnClickListener(this);
        findViewById(R.id.btn_confirm_receive).setOnClickListener(this);
        // The dialog is created once and reused. The user's choice comes back through
        // onPayTypeSelected.
        dialog = new PayTypeDialog(GoodOrderDetailActivity.this);
        dialog.setListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both requests depend on orderNo, which inject in initView sets. The results arrive
        // through showOrderDetail and showShipment.
        getPresenter().loadOrderDetail(orderNo);
        getPresenter().loadOrderShipment(orderNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        // The transparent bar style is applied as a side effect each time the base class asks for
        // the layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.main_activity_mine_order_detail;
    }


    protected void parseArguments(@Nullable Bundle arguments) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancle_order) {
            // The toast shows on every tap. The status check below then decides which request is
            // sent.
            ToastUtils.showToastLong("取消订单");
            // orderDetail is set only in bindData, so this handler relies on the detail having
            // loaded. Status 10 calls cancelOrder; every other status where the button is visible
            // goes to applyAfterSale.
            if (this.orderDetail.getTradeStatus() == 10) {
                // Cancels an unpaid order. On success, onOrderCancelled shows a toast and closes
                // the screen.
                getPresenter().cancelOrder(orderDetail.getOrderNo());
            } else {
                // For the other visible statuses (11, 12, 20, 21 and 25), the whole bean goes to
                // the after-sale request instead of just its number.
                getPresenter().applyAfterSale(this.orderDetail);
            }
        } else if (v.getId() == R.id.btn_pay) {
            ToastUtils.showToastLong("去支付");
            // This only opens the dialog. The payment order is created after the user picks a
            // type, in onPayTypeSelected.
            dialog.getDialog().show();
        } else if (v.getId() == R.id.btn_confirm_receive) {
            ToastUtils.showToastLong("确认收货");
            // Uses the injected orderNo rather than orderDetail. On success, onReceiptConfirmed
            // closes the screen.
            getPresenter().confirmReceipt(orderNo);
        } else if (v.getId() == R.id.ll_ship_congtainer) {
            // The popup opens only when a shipment has loaded and holds at least one logistics
            // entry. Otherwise a toast says there is no logistics info.
            if (orderShipmentDTO != null && orderShipmentDTO.getLogisticsData().size() > 0) {
                showExpressDialog(orderShipmentDTO.getLogisticsData());
            } else {
                ToastUtils.showToastLong("暂无物流信息");
            }
        }
    }

    private void showExpressDialog(List<ExpressContentBean> data) {
        ExpressDetailPopup expressDetailPopup = new ExpressDetailPopup(this, data);
        // With outside taps and the back key both disabled, neither one dismisses the popup.
        expressDetailPopup.setAllowDismissWhenTouchOutside(false);
        expressDetailPopup.setBackPressEnable(false);
        expressDetailPopup.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so onTick no longer writes to this activity's views and onFinish
        // does not call finish after it is gone.
        if (orderCountDownTimer != null) {
            orderCountDownTimer.cancel();
            orderCountDownTimer = null;
        }
    }


    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // Hands the bean to bindData, which ignores a null bean.
        bindData(orderDetailBean);
    }

    @Override
    public void onReceiptConfirmed() {
        ToastUtils.showToastLong("确认收货成功");
        // Closes the screen after a confirmed receipt, so the old status is not left on display.
        finish();
    }

    @Override
    public void onOrderCancelled() {
        ToastUtils.showToastLong("取消订单成功");
        // Closes the screen after a successful cancel, in the same way as a confirmed receipt.
        finish();
    }

    @Override
    public void showShipment(OrderShipmentDTO orderShipmentDTO) {
        // A null result leaves both the shipment row and orderShipmentDTO unchanged.
        if (orderShipmentDTO == null) {
            return;
        }
        this.orderShipmentDTO = orderShipmentDTO;
        Log.d(TAG, "getShipDetailSuccess: " + orderShipmentDTO.getLogisticsData().size());
        // Only the first logistics entry is shown in the row. With an empty list, the row says
        // there is no logistics info and the time view is hidden.
        if (orderShipmentDTO.getLogisticsData().size() > 0) {
            // When isCheck is 1, the row shows 已签收 with the first entry's time. Any other value
            // shows the first entry's context text with its time.
            if (orderShipmentDTO.getIsCheck() == 1) {
                ((TextView) findViewById(R.id.tv__ship_company)).setText("已签收");
                ((TextView) findViewById(R.id.tv__ship_time)).setText(orderShipmentDTO.getLogisticsData().get(0).getTime());
            } else {
                ((TextView) findViewById(R.id.tv__ship_company)).setText(orderShipmentDTO.getLogisticsData().get(0).getContext());
                ((TextView) findViewById(R.id.tv__ship_time)).setText(orderShipmentDTO.getLogisticsData().get(0).getTime());
            }
        } else {
            ((TextView) findViewById(R.id.tv__ship_company)).setText("暂无物流信息");
            ((TextView) findViewById(R.id.tv__ship_time)).setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefundDetail(RefundDetailDTO refundDetailDTO) {
        // A null result is ignored, and an empty refund list also leaves the refund views
        // untouched.
        if (refundDetailDTO == null) {
            return;
        }
        if (refundDetailDTO.getRefundList().size() > 0) {
            // Only the first refund record is shown.
            RefundDetailBean refundDetailBean = refundDetailDTO.getRefundList().get(0);
            // Statuses 1 to 4 each set their own state label and show the actual refund amount
            // with the str_rmb_X format. Any other status changes nothing.
            if (refundDetailBean.getStatus() == 1) {
                ((TextView) findViewById(R.id.tv_refund_state)).setText("待退款");
                ((TextView) findViewById(R.id.tv_refund_amount)).setText(getString(R.string.str_rmb_X, refundDetailBean.getActualRefundAmount()));
            } else if (refundDetailBean.getStatus() == 2) {
                ((TextView) findViewById(R.id.tv_refund_state)).setText("退款中");
                ((TextView) findViewById(R.id.tv_refund_amount)).setText(getString(R.string.str_rmb_X, refundDetailBean.getActualRefundAmount()));
            } else if (refundDetailBean.getStatus() == 3) {
                ((TextView) findViewById(R.id.tv_refund_state)).setText("退款成功");
                ((TextView) findViewById(R.id.tv_refund_amount)).setText(getString(R.string.str_rmb_X, refundDetailBean.getActualRefundAmount()));
            } else if (refundDetailBean.getStatus() == 4) {
                ((TextView) findViewById(R.id.tv_refund_state)).setText("退款失败");
                ((TextView) findViewById(R.id.tv_refund_amount)).setText(getString(R.string.str_rmb_X, refundDetailBean.getActualRefundAmount()));
            }
        }

    }

    /**
     * Redraws the whole detail screen from the given bean. Calling it again overwrites the texts
     * and visibilities set by an earlier call.
     */
    private void bindData(OrderDetailBean orderDetailBean) {
        if (orderDetailBean == null) {
            return;
        }
        // Stored before any view work, so the cancel and pay actions have a bean once a detail has
        // arrived.
        this.orderDetail = orderDetailBean;
        Log.d(TAG, "bindData: ----" + orderDetailBean.getCancelDateTime());
        // Only status 10 uses this cancel time, to drive the payment countdown.
        String date = orderDetailBean.getCancelDateTime();
        ((TextView) findViewById(R.id.tv_user_comment)).setText(orderDetailBean.getRemark());
        // Each listed status sets the status text, its tips text, the amount label and the
        // visibility of five areas: the unpaid bar, the confirm button, the cancel button, the
        // shipment row and the refund panel. A value not listed here leaves all of these as they
        // were.
        switch (orderDetailBean.getTradeStatus()) {
            case 10: {
                //待付款
                ((TextView) findViewById(R.id.tv_order_status)).setText("待付款");
                // A blank cancel time means no timer and no change to the tips. Otherwise the time
                // is turned into a number that is compared with System.currentTimeMillis.
                Long remindTimeStamp = StringUtils.isEmpty(date) ? null : DateUtils.dateTimeToLong(date);
                if (remindTimeStamp != null) {
                    // For example, a deadline 90,000 ms after now gives 90,000, so a 90-second
                    // timer starts. A deadline at or before now gives zero or less, and the fixed
                    // reminder text is shown instead.
                    long trueRemindTimeStamp = remindTimeStamp - System.currentTimeMillis();
                    if (trueRemindTimeStamp > 0) {
                        // Ticks every 1000 ms. onTick rewrites the tips and onFinish closes the
                        // screen.
                        orderCountDownTimer = new OrderCountDownTimer(trueRemindTimeStamp, 1000);
                        orderCountDownTimer.start();
                    } else {
                        ((TextView) findViewById(R.id.tv_order_status_tips)).setText("你的订单已提交，请及时付款");
                    }
                }
                // Unpaid state: the payment bar and cancel button are shown, and the confirm
                // button, shipment row and refund panel are hidden.
                findViewById(R.id.ll_un_pay_container).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("应付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));
                findViewById(R.id.tv_cancle_order).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_ship_congtainer).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.GONE);
                break;
            }
            // All five of these statuses are shown as paid and preparing. The cancel button stays
            // visible, and because the status is not 10, a tap on it goes to applyAfterSale.
            case 11:
            case 12:
            case 20:
            case 21:
            case 25: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("已付款");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单正在备货中");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("实付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));
                // The payment bar hides once the order is paid, and the amount label becomes 实付.
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);
                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_ship_congtainer).setVisibility(View.GONE);

                findViewById(R.id.sstl_refund).setVisibility(View.GONE);
                break;
            }
            // Shipped: the shipment row and the confirm-receipt button appear, and cancel is
            // hidden.
            case 30: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("已发货");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单已发货，请留意物流信息");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("实付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));

                findViewById(R.id.ll_ship_congtainer).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);

                findViewById(R.id.btn_confirm_receive).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.GONE);
                break;
            }
            // Signed: the shipment row stays visible so the logistics can still be opened, but
            // confirm and cancel are both hidden.
            case 40: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("已签收");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单已签收，期待您的下次光临！");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("实付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));

                findViewById(R.id.ll_ship_congtainer).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);

                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.GONE);
                break;
            }
            // Completed: every action area is hidden.
            case 50: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("交易完成");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单已完成，期待您的下次光临！");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("实付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));

                findViewById(R.id.ll_ship_congtainer).setVisibility(View.GONE);
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);

                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.GONE);
                break;
            }
            // Cancelled: every action area is hidden and the amount is labelled 应付.
            case 60: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("订单已取消");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单已取消，期待您的下次光临！");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("应付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));
                findViewById(R.id.ll_ship_congtainer).setVisibility(View.GONE);
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);
                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.GONE);
                break;
            }
            // Cancelled with a refund: this is the only status that shows the refund panel, and it
            // labels the amount 实付.
            case 61: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("订单已取消");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单已取消，请留意您的退款进度！");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("实付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));

                findViewById(R.id.ll_ship_congtainer).setVisibility(View.GONE);
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);

                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.VISIBLE);
                break;
            }
            // Statuses 62 to 65 differ only in their texts. Each one hides every action area and
            // labels the amount 应付.
            case 62: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("订单已关闭");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单交易超时关闭，期待您的下次光临！");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("应付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));

                findViewById(R.id.ll_ship_congtainer).setVisibility(View.GONE);
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);

                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.GONE);
                break;
            }
            case 63: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("履约关闭");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单履约关闭，期待您的下次光临！");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("应付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));

                findViewById(R.id.ll_ship_congtainer).setVisibility(View.GONE);
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);

                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.GONE);
                break;
            }
            case 64: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("交易正常关闭");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单已关闭，期待您的下次光临！");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("应付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));

                findViewById(R.id.ll_ship_congtainer).setVisibility(View.GONE);
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);

                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.GONE);

                break;
            }
            case 65: {
                ((TextView) findViewById(R.id.tv_order_status)).setText("交易异常关闭");
                ((TextView) findViewById(R.id.tv_order_status_tips)).setText("您的订单已关闭，期待您的下次光临！");
                ((TextView) findViewById(R.id.tv_order_need_pay_title)).setText("应付");
                ((TextView) findViewById(R.id.tv_order_need_pay)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getActualAmount()));

                findViewById(R.id.ll_ship_congtainer).setVisibility(View.GONE);
                findViewById(R.id.ll_un_pay_container).setVisibility(View.GONE);

                findViewById(R.id.btn_confirm_receive).setVisibility(View.GONE);
                findViewById(R.id.tv_cancle_order).setVisibility(View.GONE);
                findViewById(R.id.sstl_refund).setVisibility(View.GONE);
                break;
            }
        }
        ((TextView) findViewById(R.id.tv_order_detail_num)).setText("订单编号：" + orderDetailBean.getOrderNo());
        ((TextView) findViewById(R.id.tv_order_detail_time)).setText("下单时间：" + orderDetailBean.getOrderDate());
        ((TextView) findViewById(R.id.tv_receive_name)).setText(orderDetailBean.getOrderShippingDTO().getReceiverName());
        ((TextView) findViewById(R.id.tv_receive_phone)).setText(orderDetailBean.getOrderShippingDTO().getReceiverMobile());
        ((TextView) findViewById(R.id.tv_receive_address)).setText(orderDetailBean.getOrderShippingDTO().getReceiverAddress());

        ((TextView) findViewById(R.id.tv_order_detail_total_amount)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getAmount()));
        ((TextView) findViewById(R.id.tv_order_detail_fee)).setText(getString(R.string.str_mall_rmb_X, orderDetailBean.getShipmentFee()));
        ((TextView) findViewById(R.id.tv_coupon_value)).setText(getString(R.string.str_mall_rmb_X_, orderDetailBean.getDiscountAmount()));
        // Each bind creates a new adapter from the bean's item list, so a reload replaces the
        // products shown instead of adding to them.
        orderProductAdapter = new OrderProductAdapter(orderDetailBean.getOrderItemDTO());
        // Replaces the manager set in initView with an explicit vertical, non-reversed one.
        goodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsList.setAdapter(orderProductAdapter);
    }

    @Override
    public void onPayTypeSelected(int mode) {
        // Mode 0 sends pay type 2 and any other mode sends 1. The order sent is orderDetail, which
        // is null if no detail has loaded yet.
        if (mode == 0) {
            getPresenter().createPayOrder(orderDetail, 2);
        } else {
            getPresenter().createPayOrder(orderDetail, 1);
        }
    }

    /*********************倒计时 ******************************************/


    private class OrderCountDownTimer extends CountDownTimer {

        /**
         * Working values for the current tick, recomputed from millisUntilFinished on each call.
         */
        private long hours = 0;
        private long minutes = 0;
        private long seconds = 0;
        private long elapsed = 0;

        /**
         * Instantiate new instance of class.
         *
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and the
         *                          {@link #onFinish()} method is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public OrderCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick replaces the status tips with the time left to pay.
            updateCountdownText(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the whole screen closes rather than showing an expired
            // state.
            finish();
        }

        /**
         * 更新提示文本
         */
        private void updateCountdownText(long millisUntilFinished) {
            // Worked example: 3,725,000 ms left gives 3725 s, then 62 min and 5 s, then 1 h and 2
            // min. The text adds hours when any remain, so this reads "1小时2分5秒".
            seconds = millisUntilFinished / 1000;
            minutes = (seconds / 60);
            seconds = (seconds) % 60;
            // Hours must be taken from the total minutes before minutes are reduced modulo 60. If
            // the two lines were swapped, hours would always be zero.
            hours = (minutes / 60);
            minutes = (minutes) % 60;
            ((TextView) findViewById(R.id.tv_order_status_tips)).setText("你的订单已提交，请在" + (hours > 0 ? hours + "小时" : "") + minutes + "分" + seconds + "秒内完成支付，超时订单将自动取消");
        }
    }
}
