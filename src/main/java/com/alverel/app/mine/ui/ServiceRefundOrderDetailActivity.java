/*
 * Shows one after-sales return order's details. The caller builds the launch Intent with
 * newIntent, which carries an order id and order type. initView reads those extras before initData
 * passes them to the presenter's loadRefundOrderDetail. The presenter returns the result through
 * showDetail, which fills the status area, amounts, product image, text and order number. The
 * customer-service row is the only click target, and its click goes to the presenter together with
 * this screen's RxPermissions instance.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.ServiceRefundOrderDetailBean;

/**
 * 售后退货订单详情
 */
public class ServiceRefundOrderDetailActivity extends AbsMvpActivity implements ServiceRefundOrderDetailView {

    /**
     * Private extra keys, so newIntent is the one way to build a launch Intent with matching keys.
     */
    private static final String INTENT_EXTRA_KEY_SERVICE_ORDER_ID = "INTENT_EXTRA_KEY_SERVICE_ORDER_ID";
    private static final String INTENT_EXTRA_KEY_SERVICE_ORDER_TYPE = "INTENT_EXTRA_KEY_SERVICE_ORDER_TYPE";
    private String orderId;
    private String orderType;
    /**
     * Created in a field initializer, bound to this activity. The same instance is passed to the
     * presenter on every customer-service click.
     */
    private RxPermissions permissions = new RxPermissions(this);
    TextView titleView;
    Toolbar toolbar;

    /**
     * Both values go in as String extras and come back out in initView. A null argument becomes a
     * null field there, and that null reaches loadRefundOrderDetail unchanged.
     */
    public static Intent newIntent(Context context, final String orderId, final String orderType) {
        Intent intent = new Intent(context, ServiceRefundOrderDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_KEY_SERVICE_ORDER_ID, orderId);
        intent.putExtra(INTENT_EXTRA_KEY_SERVICE_ORDER_TYPE, orderType);
        return intent;
    }

    /**
     * Delegates to newPresenter so a subclass can supply its own presenter type. Other methods
     * here cast getPresenter() to ServiceRefundOrderDetailPresenter, so any override must return
     * that type or a subclass of it.
     */
    @Override
    @NonNull
    protected BasePresenter createPresenter(final Context cxt) {
        return newPresenter(cxt);
    }

    @NonNull
    protected ServiceRefundOrderDetailPresenter newPresenter(Context cxt) {
        return new ServiceRefundOrderDetailPresenter(cxt);
    }

    @Override
    public void onClick(final View view) {
        // The layout has one clickable row, registered in initListener, so clicks from any other
        // view are ignored.
        if (view.getId() == R.id.rl_connect_customer_service) {
            ((ServiceRefundOrderDetailPresenter) getPresenter()).connectCustomerService(permissions);
        }
    }

    @Override
    protected void initView() {
        // The extras are read here, before initData runs, because initData hands these fields
        // straight to the presenter.
        orderId = getIntent().getStringExtra(INTENT_EXTRA_KEY_SERVICE_ORDER_ID);
        orderType = getIntent().getStringExtra(INTENT_EXTRA_KEY_SERVICE_ORDER_TYPE);
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true);
        setTitle(R.string.title_refund_order_detail);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        ((ServiceRefundOrderDetailPresenter) getPresenter()).loadRefundOrderDetail(orderId, orderType);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registers this activity as the row's listener. The click then reaches onClick above.
     */
    @Override
    protected void initListener() {
        findViewById(R.id.rl_connect_customer_service).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_refund_order_detail;
    }

    /**
     * The order status selects one of three icon, title and tip sets. Amounts are parsed from
     * strings with Float.parseFloat and formatted through rmb_X. The return amount fills three
     * views: the apply-to-return line, the product price and the refund money.
     */
    private void showOrderDetail(ServiceRefundOrderDetailBean detailBean) {
        // The status is trimmed before comparing, so " 1 " matches "1". A value other than "0",
        // "1" or "2" leaves the state views as the layout defines them.
        if ("0".equals(detailBean.getStatus().trim())) {
            //0-退货中
            findViewById(R.id.iv_refund_order_state_icon).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_state_refunding));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_detail_state_returning_tip));
        } else if ("2".equals(detailBean.getStatus().trim())) {
            //2退货失败
            findViewById(R.id.iv_refund_order_state_icon).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_state_refund_fail));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_state_refund_fail_tip));
        } else if ("1".equals(detailBean.getStatus().trim())) {
            //1退货成功
            findViewById(R.id.iv_refund_order_state_icon).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_state_refund_success));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_state_refund_success_tip));
        }

        ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.rmb_X, Float.parseFloat(detailBean.getAmount())));
        ((TextView) findViewById(R.id.tv_apply_to_return)).setText(getString(R.string.rmb_X, Float.parseFloat(detailBean.getReturnAmount())));
        //图片
        com.bumptech.glide.Glide.with(this).load(detailBean.getImgUrl() + "?x-oss-process=image/resize,w_"+DensityUtils.dp2px(this, 76.0F)+",h_"+DensityUtils.dp2px(this, 76.0F))
                .asBitmap().thumbnail(0.1f).placeholder(R.mipmap.squareplaceholder).error(R.mipmap.squareplaceholder).into((ImageView) findViewById(R.id.iv_product_thumb));
        //名称
        ((TextView) findViewById(R.id.tv_product_intro)).setText(detailBean.getName());
        //描述
        ((TextView) findViewById(R.id.tv_product_desc)).setText(detailBean.getDescription());
        //价钱
        ((TextView) findViewById(R.id.tv_product_price)).setText(getString(R.string.rmb_X, Float.parseFloat(detailBean.getReturnAmount())));

        ((TextView) findViewById(R.id.tv_refund_order_reason)).setText(detailBean.getReason());
        ((TextView) findViewById(R.id.tv_refund_order_money)).setText(getString(R.string.rmb_X, Float.parseFloat(detailBean.getReturnAmount())));
        ((TextView) findViewById(R.id.tv_refund_order_request_time)).setText(detailBean.getTime());
        ((TextView) findViewById(R.id.tv_refund_order_num)).setText(detailBean.getOrderID());
    }

    /**
     * View callback from the presenter. It forwards to showOrderDetail, which does the work.
     */
    @Override
    public void showDetail(final ServiceRefundOrderDetailBean serviceRefundOrderDetailBean) {
        showOrderDetail(serviceRefundOrderDetailBean);
    }


}
