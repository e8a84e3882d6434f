/*
 * Shows one refund order. The order id comes from the launching Intent in initView, and every
 * onResume asks RefundOrderDetailPresenter to load it, so the screen is refreshed each time the
 * activity returns to the foreground. The presenter replies through showRefundDetail, which stores
 * the bean and fills in the status texts, amounts, first goods item and order fields. Clicks
 * either open ViewProgressActivity with the loaded bean's id or pass the shared RxPermissions
 * instance to the presenter to call customer service.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;

public class RefundOrderDetailActivity extends AbsMvpActivity implements RefundOrderDetailView {

    TextView tvToolbarTitle;
    Toolbar toolbar;

    /**
     * Read from the INTENT_EXTRA_KEY_ORDER_ID extra in initView and passed to
     * loadRefundOrderDetail on every onResume; it is null if the extra was not supplied.
     */
    private String orderId;

    /**
     * The last bean delivered by showRefundDetail. The check-process click reads its id, so it is
     * null until the first load has arrived.
     */
    RefundOrderDetailBean refundOrderDetailBean;

    /**
     * Built once during field initialisation with this activity, then handed to the presenter on
     * every customer-service click instead of a fresh instance.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    /**
     * The extra key written here must match the one initView reads back.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, RefundOrderDetailActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_ORDER_ID", orderId);
        return intent;
    }

    /**
     * createPresenter returns this object, so the casts to RefundOrderDetailPresenter in onClick
     * and onResume rely on getPresenter() giving back the instance built here.
     */
    @NonNull
    protected RefundOrderDetailPresenter newPresenter(Context context) {
        return new RefundOrderDetailPresenter(context);
    }

    @Override
    public void onClick(View v) {
        // Opening the progress screen dereferences refundOrderDetailBean, so it assumes
        // showRefundDetail has already run; the bean's id becomes ViewProgressActivity's refund
        // id.
        if (v.getId() == R.id.tv_refund_order_check_process) {
            //查看进度
            startActivity(ViewProgressActivity.newIntent(this, refundOrderDetailBean.getId()));
        } else if (v.getId() == R.id.rl_connect_customer_service) {
            //联系客服
            RefundOrderDetailPresenter presenter = (RefundOrderDetailPresenter) getPresenter();
            presenter.callCustomerService(rxPermissions);
        }
    }

    @Override
    protected void initView() {

        orderId = getIntent().getStringExtra("INTENT_EXTRA_KEY_ORDER_ID");

        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, tvToolbarTitle, true, true, 1);
        setTitle(R.string.title_refund_order_detail);

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    protected void afterViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, rather than once in initView, reloads the detail each time the activity
        // resumes, for example after coming back from ViewProgressActivity.
        RefundOrderDetailPresenter presenter = (RefundOrderDetailPresenter) getPresenter();
        presenter.loadRefundOrderDetail(orderId);
    }

    @Override
    protected void initListener() {
        // Both views share the single onClick above, which tells them apart by view id.
        findViewById(R.id.tv_refund_order_check_process).setOnClickListener(this);
        findViewById(R.id.rl_connect_customer_service).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        // The transparent bar is applied before the layout id is returned, with applyNav(false)
        // for the navigation bar.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_refund_order_detail;
    }

    /**
     * The only way new data reaches this screen; updateData both keeps the bean for onClick and
     * redraws the views.
     */
    @Override
    public void showRefundDetail(RefundOrderDetailBean refundOrderDetailBean) {
        updateData(refundOrderDetailBean);
    }

    /**
     * The state texts are chosen from the trimmed refund status. A status that matches none of the
     * eight strings leaves the state texts and the progress row as they were, but the amount and
     * goods fields below are still filled in. Both money strings must parse with Float.parseFloat
     * and are treated as hundredths, so "1250" is shown as 1250 / 100 = 12.5 through the rmb_X
     * format.
     */
    private void updateData(RefundOrderDetailBean bean) {
        refundOrderDetailBean = bean;
        // getRefundStatus() must be non-null, because trim() is called on it here and again in
        // each branch.
        Log.d(TAG, "===upDateData: " + bean.getRefundStatus().trim());
        if ("REFUND_APPLY_DENY".equals(bean.getRefundStatus().trim())) {
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_detail_state_deny));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_detail_state_deny_tip));
            // The four in-progress statuses (deny, audit pass, wait return, returning) show the
            // look-progress row; canceled, closed, failed and successful refunds hide it.
            findViewById(R.id.ll_look_progress).setVisibility(View.VISIBLE);

        } else if ("AUDIT_PASS".equals(bean.getRefundStatus().trim())) {
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_state_audit_pass));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_detail_state_wait_return_tip));

            // AUDIT_PASS has its own state title but reuses the wait-return tip text.
            findViewById(R.id.ll_look_progress).setVisibility(View.VISIBLE);

        } else if ("WAIT_RETURN".equals(bean.getRefundStatus().trim())) {
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_detail_state_wait_return));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_detail_state_wait_return_tip));

            findViewById(R.id.ll_look_progress).setVisibility(View.VISIBLE);
        } else if ("RETURNING".equals(bean.getRefundStatus().trim())) {
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_detail_state_returning));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_detail_state_returning_tip));

            findViewById(R.id.ll_look_progress).setVisibility(View.VISIBLE);

        } else if ("REFUND_CANCELED".equals(bean.getRefundStatus().trim())) {
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_state_refund_cancel));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_state_refund_cancel_tip));

            findViewById(R.id.ll_look_progress).setVisibility(View.GONE);
        } else if ("REFUND_CLOSED".equals(bean.getRefundStatus().trim())) {
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_state_refund_closed));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_state_refund_closed_tip));

            findViewById(R.id.ll_look_progress).setVisibility(View.GONE);
        } else if ("REFUND_FAIL".equals(bean.getRefundStatus().trim())) {
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_state_refund_fail));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_state_refund_fail_tip));

            findViewById(R.id.ll_look_progress).setVisibility(View.GONE);
        } else if ("REFUND_SUCCESS".equals(bean.getRefundStatus().trim())) {
            ((TextView) findViewById(R.id.tv_refund_order_state)).setText(getString(R.string.refund_order_state_refund_success));
            ((TextView) findViewById(R.id.tv_refund_order_state_detail_info)).setText(getString(R.string.refund_order_state_refund_success_tip));

            findViewById(R.id.ll_look_progress).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tv_apply_to_refund)).setText(getString(R.string.rmb_X, Float.parseFloat(bean.getApplyRefundMoney()) / 100));
        ((TextView) findViewById(R.id.tv_apply_to_return)).setText(getString(R.string.rmb_X, Float.parseFloat(bean.getRefundMoney()) / 100));

        // Only the first goods item is shown, so getGoodsList() must hold at least one entry. The
        // image URL gets a resize query whose width and height are both 76dp converted to pixels.
        // After the image, the total fields are hidden and the price field is reused to show the
        // quantity.
        com.bumptech.glide.Glide.with(this)
                .load(bean.getGoodsList().get(0).getSkuImageUrl()+"?x-oss-process=image/resize,w_"+DensityUtils.dp2px(this,76.0F)+",h_"+DensityUtils.dp2px(this,76.0F))
                .centerCrop()
                .thumbnail(0.1f)
                .error(R.mipmap.squareplaceholder)
                .placeholder(R.mipmap.squareplaceholder)
                .into(((ImageView) findViewById(R.id.iv_product_thumb)));

        ((TextView) findViewById(R.id.tv_product_total)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_product_total_num)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_product_price)).setText("数量： " + bean.getGoodsList().get(0).getGoodsNum());
        ((TextView) findViewById(R.id.tv_product_intro)).setText(bean.getGoodsList().get(0).getGoodsName());
        ((TextView) findViewById(R.id.tv_refund_order_reason)).setText(bean.getRefundReason());
        ((TextView) findViewById(R.id.tv_refund_order_money)).setText(getString(R.string.rmb_X, Float.parseFloat(bean.getRefundMoney()) / 100));
        ((TextView) findViewById(R.id.tv_refund_order_request_time)).setText(bean.getRefundApplyTime());
        ((TextView) findViewById(R.id.tv_refund_order_num)).setText(bean.getRefundOrderNo());
    }
}
