/*
 * Service booking order detail screen. The MyServiceOrderBean passed in the intent supplies the
 * order id, and initData asks the presenter for the full detail. showOrderDetail fills every text
 * view from the detail. It compares the trimmed status string with string resources to choose
 * which action buttons show and what they say, and saves that status in orderStatus. onClick then
 * uses orderStatus to decide what the same buttons do: book, pay, cancel, refund, buy again,
 * navigate, delete or show the service code. Presenter callbacks such as onDeleteSuccess,
 * onCancelSuccess, onPaySuccess and onOrderClosed close the screen, while showRefundReasons and
 * showCountDown update it in place.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.widget.ConfirmDialog;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.data.ServiceOrderDetailBean;
import com.alverel.app.mine.data.ServiceRefundResonBean;
import com.alverel.app.mine.ui.widget.CountDownTimerView;
import com.alverel.app.mine.ui.widget.RefundReasonDialog;
import com.alverel.app.mine.ui.widget.ServiceCodeDialog;

import java.util.List;

/**
 * 描述：我的预约 - 订单详情
 */
public class ServerOrderDetailActivity extends AbsMvpActivity
        implements ServiceOrderDetailView {

    TextView phoneView;
    TextView addressView;
    ImageView thumbView;
    TextView skuNameView;
    TextView totalView;
    TextView priceView;
    TextView detailPriceView;
    TextView discountView;
    TextView actualPayView;

    TextView roomView;
    TextView serveNameView;
    TextView storeView;
    TextView orderNumView;
    TextView createTimeView;
    TextView payWayView;
    TextView noteView;
    TextView tipsView;
    TextView stateView;
    private CountDownTimerView countDownView;
    TextView deleteOrderView;
    TextView lookCodeView;

    private TextView titleView;
    private Toolbar toolbar;

    /**
     * Read from the intent in initData; its orderID keys the detail request, refund actions and
     * the service code dialog.
     */
    MyServiceOrderBean orderBean;
    private List<ServiceRefundResonBean> refundReasons;
    /**
     * Stays null until showOrderDetail runs; pay and delete take the order id from it.
     */
    ServiceOrderDetailBean orderDetail;
    private RefundReasonDialog refundReasonDialog;
    /**
     * Set from the item the user picks in the refund reason dialog.
     */
    private ServiceRefundResonBean selectedReason;

    /**
     * Trimmed status saved by showOrderDetail; while it is null every equals check in onClick is
     * false, so the status-dependent buttons do nothing.
     */
    private String orderStatus;
    private ConfirmDialog cancelDialog;

    /**
     * Created with this activity when the activity is constructed and handed to the presenter when
     * calling customer service.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);

    @NonNull
    protected BasePresenter providePresenter(Context context) {
        return createPresenter(context);
    }

    /**
     * The bean is read back with getSerializableExtra under the same key.
     */
    public static Intent newIntent(Context context, MyServiceOrderBean bean) {
        Intent intent = new Intent(context, ServerOrderDetailActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_MY_SERVICE_BEAN", bean);
        return intent;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        thumbView = findViewById(R.id.iv_product_thumb);
        skuNameView = findViewById(R.id.tv_sku_name);
        totalView = findViewById(R.id.tv_product_total);
        priceView = findViewById(R.id.tv_product_price);
        detailPriceView = findViewById(R.id.tv_order_detail_price);
        discountView = findViewById(R.id.tv_order_member_discount);
        actualPayView = findViewById(R.id.tv_order_actual_pay);
        roomView = findViewById(R.id.tv_room);
        serveNameView = findViewById(R.id.tv_serve_name);
        storeView = findViewById(R.id.tv_store);
        orderNumView = findViewById(R.id.tv_order_num);
        createTimeView = findViewById(R.id.tv_creattime);
        payWayView = findViewById(R.id.tv_pay_way);
        noteView = findViewById(R.id.tv_note);
        tipsView = findViewById(R.id.tv_tips);
        phoneView = findViewById(R.id.tv_service_phone);
        addressView = findViewById(R.id.tv_service_address);
        stateView = findViewById(R.id.tv_order_state);
        deleteOrderView = findViewById(R.id.tv_delete_order);
        lookCodeView = findViewById(R.id.tv_look_service_code);
        countDownView = findViewById(R.id.tv_order_state_left_time);
    }

    @Override
    protected void initData() {
        // Toolbar setup happens here rather than in initView, after the views have been found.
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.mine_order_detail_txt);
        // The detail request below is keyed by this bean's orderID, so the intent must carry the
        // bean.
        orderBean = (MyServiceOrderBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_MY_SERVICE_BEAN");
        ((ServiceOrderDetailPresenter) getPresenter()).loadOrderDetail(orderBean.getOrderID());
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        deleteOrderView.setOnClickListener(this);
        lookCodeView.setOnClickListener(this);

        // Built only once; showDeleteDialog reuses it and replaces its click listener each time.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(ServerOrderDetailActivity.this, getString(R.string.order_delete_title),
                    getString(R.string.cancle), getString(R.string.confirm));
        }
    }

    @Override
    public void showOrderDetail(ServiceOrderDetailBean detail) {
        if (detail != null) {
            orderDetail = detail;

            // The image URL gets a resize query whose width and height are both 76dp converted to
            // this screen's pixels, so the server returns a square thumbnail; the placeholder is
            // shown while loading and on error.
            com.bumptech.glide.Glide.with(this)
                    .load(detail.getPicurl() + "?x-oss-process=image/resize,w_" + DensityUtils.dp2px(this, 76.0F) + ",h_" + DensityUtils.dp2px(this, 76.0F))
                    .asBitmap()
                    .placeholder(R.mipmap.squareplaceholder)
                    .thumbnail(0.1f)
                    .error(R.mipmap.squareplaceholder)
                    .into(thumbView);

            skuNameView.setText(detail.getSrvName()); //sku 名字
            //字符串格式化
            totalView.setText(getString(R.string.mall_service_order_from_cart_goodlist_count, Integer.parseInt(detail.getQuantity())));
            ((TextView) findViewById(R.id.tv_sku_desc)).setText(detail.getSrvDesc()); //sku description

            // Price and pay amount must be numeric strings or parseFloat throws; the member
            // discount may be empty, in which case it stays 0.0, e.g. an empty offAmount shows a
            // privilege of 0.0.
            float goodActualPrice = Float.parseFloat(detail.getPrice());
            float actualPay = Float.parseFloat(detail.getPayAmount());
            float memberDiscount = 0.0f;
            if (StringUtils.isEmpty((CharSequence) detail.getOffAmount()) == false)
                memberDiscount = Float.parseFloat(detail.getOffAmount());

            detailPriceView.setText(getString(R.string.mall_order_from_cart_good_price, goodActualPrice));//商品单价
            ((TextView) findViewById(R.id.tv_service_phone)).setText("门店电话: " + detail.getSubTel());

            ((TextView) findViewById(R.id.tv_service_address)).setText("门店地址：" + detail.getSubAddress());

            // Unit price, member privilege and actual payment are all formatted through string
            // resources with the parsed floats.
            priceView.setText(getString(R.string.mall_order_from_cart_good_price, goodActualPrice));//商品单价
            detailPriceView.setText(getString(R.string.mall_order_from_cart_good_price, goodActualPrice));//商品单价
            discountView.setText(getString(R.string.service_order_privilege, memberDiscount));//会员特权
            actualPayView.setText(getString(R.string.mall_order_from_cart_good_price, actualPay));//实付款

            roomView.setText("诊室名称： " + detail.getWorkstation());
            serveNameView.setText("服务项目： " + detail.getSrvName());
            storeView.setText("服务门店： " + detail.getSubName());
            orderNumView.setText("订单编号： " + detail.getOrderID());
            createTimeView.setText("创建时间： " + detail.getOrderTime());
            noteView.setText("买家留言： " + detail.getBuyerNote());
            payWayView.setText("支付方式:  " + detail.getPaymentId());
            tipsView.setText(detail.getSrvDesc());
            stateView.setText(detail.getStatus());

            // Saved trimmed so onClick compares the same value that the status checks below use.
            orderStatus = detail.getStatus().trim();

            // The three action views get this activity as listener on every call; their behaviour
            // depends on orderStatus.
            findViewById(R.id.rl_connect_customer_service).setOnClickListener(this);
            findViewById(R.id.tv_apply_to_refund).setOnClickListener(this);
            findViewById(R.id.tv_apply_action_One).setOnClickListener(this);


            // Not booked: primary button says book now and secondary says apply refund, delete is
            // hidden and the service code link is shown. A status matching none of these branches
            // keeps the layout's default visibilities.
            if (getString(R.string.not_book).equals(detail.getStatus().trim())) {
                findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_apply_action_One).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.book_now));
                ((TextView) findViewById(R.id.tv_apply_action_One)).setText(getString(R.string.apply_refund));
                deleteOrderView.setVisibility(View.GONE);
                lookCodeView.setVisibility(View.VISIBLE);
            } else if (getString(R.string.not_pay).equals(detail.getStatus().trim())) {
                // Unpaid is the only status that shows the state icon; pay now and cancel order
                // are shown and the presenter is asked for the remaining time, which arrives in
                // showCountDown.
                findViewById(R.id.iv_order_state_icon).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_apply_action_One).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.pay_now));
                ((TextView) findViewById(R.id.tv_apply_action_One)).setText(getString(R.string.cancle_order));
                deleteOrderView.setVisibility(View.GONE);
                lookCodeView.setVisibility(View.GONE);

                ((ServiceOrderDetailPresenter) getPresenter()).queryCountDown(detail.getOrderID());
            } else if (getString(R.string.my_service_order_status_had_closed).equals(detail.getStatus().trim())) {
                // Closed, cancelled and refunded orders share one layout: only a buy-again button
                // plus the delete link.
                findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_apply_action_One).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.buy_again));
                deleteOrderView.setVisibility(View.VISIBLE);
                lookCodeView.setVisibility(View.GONE);
            } else if (getString(R.string.cancled).equals(detail.getStatus().trim())) {
                findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_apply_action_One).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.buy_again));
                deleteOrderView.setVisibility(View.VISIBLE);
                lookCodeView.setVisibility(View.GONE);
            } else if (getString(R.string.refund).equals(detail.getStatus().trim())) {
                findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
                // The refunded branch replaces the raw status text with a fixed label.
                stateView.setText("已退款");
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_apply_action_One).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.buy_again));
                deleteOrderView.setVisibility(View.VISIBLE);
                lookCodeView.setVisibility(View.GONE);
            } else if (getString(R.string.not_treat).equals(detail.getStatus().trim())) {
                // Awaiting treatment: the primary button offers navigation to the shop and the
                // service code stays available.
                findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
                findViewById(R.id.tv_apply_to_refund).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_apply_action_One).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.navigation_shop));
                deleteOrderView.setVisibility(View.GONE);
                lookCodeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
        // After a successful delete the screen closes, since the order no longer exists.
        ToastUtils.show(getString(R.string.delete_order_success));
        finish();
    }

    @Override
    public void showRefundReasons(List<ServiceRefundResonBean> reasons, final boolean directRefund) {
        this.refundReasons = reasons;
        if (refundReasonDialog == null) {
            refundReasonDialog = new RefundReasonDialog(ServerOrderDetailActivity.this);
        }
        refundReasonDialog.showDialog();
        refundReasonDialog.setReasonList(reasons);
        refundReasonDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... args) {
                selectedReason = (ServiceRefundResonBean) args[0];
                if (directRefund) {
                    ((ServiceOrderDetailPresenter) getPresenter()).applyOrderAction(orderBean.getOrderID(), "1", true);
                } else {
                    //确认退款原因
                    ((ServiceOrderDetailPresenter) getPresenter()).applyRefundReason(orderBean.getOrderID(), selectedReason.getReason());
                }
            }
        });
    }

    @Override
    public void onOrderClosed(String orderId) {
        // The presenter reports the order as closed, so the detail is no longer shown.
        finish();
    }

    @Override
    public void showCountDown(String timeLength) {
        countDownView.setVisibility(View.VISIBLE);
        // The presenter supplies seconds; the view expects milliseconds, e.g. "900" becomes 900000
        // ms, a 15-minute countdown.
        countDownView.setTime(Integer.parseInt(timeLength) * 1000);//毫秒的计算
        countDownView.startCountDown();
    }

    @Override
    public void onCancelSuccess() {
        ToastUtils.show(getString(R.string.cancle_order_success));
        finish();
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.show("支付成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_service_order_detail;
    }

    @NonNull
    protected ServiceOrderDetailPresenter createPresenter(Context context) {
        return new ServiceOrderDetailPresenter(context);
    }

    /**
     * Primary button: not booked opens booking with orderBean, unpaid pays using orderDetail's id,
     * closed/cancelled/refunded open the service detail route, and awaiting treatment opens shop
     * navigation.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_apply_to_refund) {
            if (getString(R.string.not_book).equals(orderStatus)) {
                startActivity(MyServiceBookingActivity.createIntent(ServerOrderDetailActivity.this, orderBean));
            } else if (getString(R.string.not_pay).equals(orderStatus)) {
                ((ServiceOrderDetailPresenter) getPresenter()).payOrder(orderDetail.getOrderID());
            } else if (getString(R.string.my_service_order_status_had_closed).equals(orderStatus) || getString(R.string.cancled).equals(orderStatus) ||
                    getString(R.string.refund).equals(orderStatus)) {
                // Navigates by route path, passing the service id from the intent's bean as
                // "srvId".
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_exclusive/servicedetail")
                        .withString("srvId", orderBean.getSrvID())
                        .navigation();
            } else if (getString(R.string.not_treat).equals(orderStatus)) {
                startActivity(NavToShopActivity.newIntent(ServerOrderDetailActivity.this));
            }
        } else if (view.getId() == R.id.rl_connect_customer_service) {
            ((ServiceOrderDetailPresenter) getPresenter()).callService(rxPermissions);
        } else if (view.getId() == R.id.tv_apply_action_One) {
            // The secondary button is labelled cancel order when unpaid and apply refund when not
            // booked; both send action "0" and differ only in the flag.
            if (getString(R.string.not_pay).equals(orderStatus)) {
                ((ServiceOrderDetailPresenter) getPresenter()).applyAction("0", true);
            } else if (getString(R.string.not_book).equals(orderStatus)) {
                ((ServiceOrderDetailPresenter) getPresenter()).applyAction("0", false);
            }
        } else if (view.getId() == R.id.tv_delete_order) {
            // Asks for confirmation before the delete request is sent.
            showDeleteDialog();
        } else if (view.getId() == R.id.tv_look_service_code) {
            showServiceCodeDialog();
        }
    }

    private void showServiceCodeDialog() {
        // A new dialog is built on each tap, showing the single-use code title and the order id.
        ServiceCodeDialog serviceCodeDialog = new ServiceCodeDialog(this, "验证码(单次有效）", orderBean.getOrderID());
        serviceCodeDialog.showDialog();
    }

    private void showDeleteDialog() {
        // Cancel only dismisses; OK dismisses and sends order action "2" for the loaded order's
        // id.
        cancelDialog.showDialog();
        cancelDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, Object... args) {
                if (view.getId() == R.id.tv_cancel) {
                    cancelDialog.dismissDialog();
                } else if (view.getId() == R.id.tv_ok) {
                    cancelDialog.dismissDialog();
                    ((ServiceOrderDetailPresenter) getPresenter()).applyOrderAction(orderDetail.getOrderID(), "2", false);
                }
            }
        });
    }
}
