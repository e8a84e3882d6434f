/*
 * Shows the progress of one refund and lets the buyer submit return-shipping details. initView
 * reads the refund id and binds the inputs and status layouts. initListener then wires the three
 * clickable views and asks ViewProgressPresenter to load the refund, which requires initView to
 * have run first. The presenter replies through showRefundDetail, which keeps the first goods item
 * and redraws the status area from its last refund order status. Submitting checks three text
 * fields and sends them with that item's last refund order id; the presenter can close the screen
 * through finishView.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.OrderDetailGoodsBean;
import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;

/**
 * 查看进度
 */
public class ViewProgressActivity extends AbsMvpActivity implements ViewProgressView {

    TextView tvToolbarTitle;
    Toolbar toolbar;

    EditText etExpressCompanyName;
    EditText etRefundNumber;
    EditText etContactPhone;
    Button btnRefundExpressCommit;
    /**
     * Eight step layouts toggled by updateStatusView. For six statuses all eight are set, with
     * exactly one VISIBLE; REFUND_CANCELED and REFUND_CLOSED touch none of them. refundApplyLayout
     * and acceptFailedLayout are only ever set to GONE.
     */
    LinearLayout refundApplyLayout;
    LinearLayout acceptSuccessLayout;
    LinearLayout acceptFailedLayout;
    LinearLayout sendoffLayout;
    LinearLayout auditSuccessLayout;
    LinearLayout auditFailedLayout;
    LinearLayout refundSuccessLayout;
    LinearLayout refundFailedLayout;
    /**
     * Two alternative bottom areas. refundApplySuccessLayout is shown for AUDIT_PASS and
     * WAIT_RETURN, and refundApplyOtherStateLayout for deny, returning, fail and success; canceled
     * and closed leave both unchanged.
     */
    LinearLayout refundApplySuccessLayout;
    LinearLayout refundApplyOtherStateLayout;

    /**
     * The first goods item of the last loaded refund. It stays null until showRefundDetail runs;
     * updateStatusView checks for that, but the submit click reads it without a check.
     */
    OrderDetailGoodsBean goodsBean;
    /**
     * Read from INTENT_EXTRA_KEY_REFUND_ID. It is used for the load request and also as the id
     * handed to RefundOrderDetailActivity.
     */
    private String refundId;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    /**
     * The key written here must match the one initView reads back.
     */
    public static Intent newIntent(Context context, String refundId) {
        Intent intent = new Intent(context, ViewProgressActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_REFUND_ID", refundId);
        return intent;
    }

    @NonNull
    protected ViewProgressPresenter newPresenter(Context context) {
        return new ViewProgressPresenter(context);
    }

    @Override
    public void onClick(View v) {
        // The fields are checked in the order company, number, phone. The first one that is empty
        // after trimming shows its toast and stops the submit. For example, a filled company name
        // with a blank number reports only the number.
        if (v.getId() == R.id.btn_refund_express_commit) {// 提交退货物流信息
            if (TextUtils.isEmpty(etExpressCompanyName.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.please_input_company_name));
                return;
            } else if (TextUtils.isEmpty(etRefundNumber.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.please_input_number));
                return;
            } else if (TextUtils.isEmpty(etContactPhone.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.please_input_contant_phone));
                return;
            }

            // The values are trimmed again so the presenter receives exactly the strings that
            // passed the checks. goodsBean must already be loaded, since its last refund order id
            // is sent along.
            ViewProgressPresenter presenter = (ViewProgressPresenter) getPresenter();
            presenter.commitRefundExpress(etExpressCompanyName.getText().toString().trim(),
                    etRefundNumber.getText().toString().trim(),
                    etContactPhone.getText().toString().trim(),
                    goodsBean.getLastRefundOrderId());
        } else if (v.getId() == R.id.tv_view_order) {  // 查看退货订单
            // The refund id is passed in as RefundOrderDetailActivity's order id extra, and
            // finish() removes this screen from the back stack.
            startActivity(RefundOrderDetailActivity.newIntent(this, refundId));
            finish();
        } else if (v.getId() == R.id.tv_view_mall) {  // 再逛逛
            // ARouter resolves the destination from the path string, so no mall activity class is
            // referenced here; this screen is then finished.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_mall/mall_main_modify").navigation();
            finish();
        }
    }

    @Override
    protected void initView() {

        refundId = getIntent().getStringExtra("INTENT_EXTRA_KEY_REFUND_ID");

        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, tvToolbarTitle, true, true, 1);
        setTitle(R.string.title_view_progress);

        // These views must be bound before initListener attaches the listener to
        // btnRefundExpressCommit.
        etExpressCompanyName = findViewById(R.id.et_express_company_name);
        etRefundNumber = findViewById(R.id.et_refund_number);
        etContactPhone = findViewById(R.id.et_contact_phone);
        btnRefundExpressCommit = findViewById(R.id.btn_refund_express_commit);

        refundApplyLayout = findViewById(R.id.ll_refund_apply);
        acceptSuccessLayout = findViewById(R.id.ll_accept_success);
        acceptFailedLayout = findViewById(R.id.ll_accept_failed);
        sendoffLayout = findViewById(R.id.ll_sendoff);
        auditSuccessLayout = findViewById(R.id.ll_audit_success);
        auditFailedLayout = findViewById(R.id.ll_audit_failed);
        refundSuccessLayout = findViewById(R.id.ll_refund_success);
        refundFailedLayout = findViewById(R.id.ll_refund_failed);
        refundApplySuccessLayout = findViewById(R.id.ll_refund_apply_success);
        refundApplyOtherStateLayout = findViewById(R.id.ll_refund_apply_other_state);
    }

    protected void afterViews() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Does nothing while goodsBean is null. Otherwise getLastRefundOrderStatus() must be non-null,
     * and a status matching none of the eight branches leaves every view and the title unchanged.
     */
    private void updateStatusView() {
        if (goodsBean != null) {

            // Every status is compared after trimming.
            if ("REFUND_APPLY_DENY".equals(goodsBean.getLastRefundOrderStatus().trim())) {
                // Denied: only the audit-failed step shows, and the same deny text is used for
                // both the tip and the title.
                acceptFailedLayout.setVisibility(View.GONE);
                refundApplyLayout.setVisibility(View.GONE);
                acceptSuccessLayout.setVisibility(View.GONE);
                sendoffLayout.setVisibility(View.GONE);
                auditFailedLayout.setVisibility(View.VISIBLE);
                auditSuccessLayout.setVisibility(View.GONE);
                refundFailedLayout.setVisibility(View.GONE);
                refundSuccessLayout.setVisibility(View.GONE);

                ((TextView) findViewById(R.id.tv_completed_tip)).setText(getString(R.string.refund_order_detail_state_deny));
                setTitle(R.string.refund_order_detail_state_deny);

                refundApplyOtherStateLayout.setVisibility(View.VISIBLE);
                refundApplySuccessLayout.setVisibility(View.GONE);

            } else if ("AUDIT_PASS".equals(goodsBean.getLastRefundOrderStatus().trim())) {
                // Audit passed: the wait-return state text is used for both tip and title, and the
                // bottom area switches to refundApplySuccessLayout.
                acceptSuccessLayout.setVisibility(View.GONE);
                refundApplyLayout.setVisibility(View.GONE);
                acceptFailedLayout.setVisibility(View.GONE);
                sendoffLayout.setVisibility(View.GONE);
                auditFailedLayout.setVisibility(View.GONE);
                auditSuccessLayout.setVisibility(View.VISIBLE);
                refundFailedLayout.setVisibility(View.GONE);
                refundSuccessLayout.setVisibility(View.GONE);

                ((TextView) findViewById(R.id.tv_completed_tip)).setText(getString(R.string.refund_order_detail_state_wait_return));
                refundApplyOtherStateLayout.setVisibility(View.GONE);
                refundApplySuccessLayout.setVisibility(View.VISIBLE);

                setTitle(R.string.refund_order_detail_state_wait_return);

            } else if ("WAIT_RETURN".equals(goodsBean.getLastRefundOrderStatus().trim())) {
                // WAIT_RETURN shows the accept-success step with the longer wait-return tip, and
                // its title comes from a different string resource than AUDIT_PASS.
                acceptSuccessLayout.setVisibility(View.VISIBLE);
                refundApplyLayout.setVisibility(View.GONE);
                acceptFailedLayout.setVisibility(View.GONE);
                sendoffLayout.setVisibility(View.GONE);
                auditFailedLayout.setVisibility(View.GONE);
                auditSuccessLayout.setVisibility(View.GONE);
                refundFailedLayout.setVisibility(View.GONE);
                refundSuccessLayout.setVisibility(View.GONE);

                ((TextView) findViewById(R.id.tv_completed_tip)).setText(getString(R.string.refund_order_detail_state_wait_return_tip));
                setTitle(R.string.refund_order_state_wait_return);

                refundApplyOtherStateLayout.setVisibility(View.GONE);
                refundApplySuccessLayout.setVisibility(View.VISIBLE);
            } else if ("RETURNING".equals(goodsBean.getLastRefundOrderStatus().trim())) {
                // Returning: the send-off step shows, and the bottom area goes back to the
                // other-state layout.
                sendoffLayout.setVisibility(View.VISIBLE);
                refundApplyLayout.setVisibility(View.GONE);
                acceptFailedLayout.setVisibility(View.GONE);
                acceptSuccessLayout.setVisibility(View.GONE);
                auditFailedLayout.setVisibility(View.GONE);
                auditSuccessLayout.setVisibility(View.GONE);
                refundFailedLayout.setVisibility(View.GONE);
                refundSuccessLayout.setVisibility(View.GONE);

                ((TextView) findViewById(R.id.tv_completed_tip)).setText(getString(R.string.refund_order_detail_state_returning));
                setTitle(R.string.refund_order_detail_state_returning);

                refundApplyOtherStateLayout.setVisibility(View.VISIBLE);
                refundApplySuccessLayout.setVisibility(View.GONE);
            } else if ("REFUND_CANCELED".equals(goodsBean.getLastRefundOrderStatus().trim())) {
                ((TextView) findViewById(R.id.tv_completed_tip)).setText(getString(R.string.refund_order_state_refund_cancel_tip));

                // Canceled and closed only change the tip and the title, so the step layouts and
                // bottom areas keep whatever visibility they had before.
                setTitle(R.string.refund_cancle);
            } else if ("REFUND_CLOSED".equals(goodsBean.getLastRefundOrderStatus().trim())) {
                ((TextView) findViewById(R.id.tv_completed_tip)).setText(getString(R.string.refund_order_state_refund_closed_tip));

                setTitle(R.string.refund_close);
            } else if ("REFUND_FAIL".equals(goodsBean.getLastRefundOrderStatus().trim())) {
                // Failure and success each show their own final step together with the other-state
                // bottom area.
                refundFailedLayout.setVisibility(View.VISIBLE);
                refundApplyLayout.setVisibility(View.GONE);
                acceptFailedLayout.setVisibility(View.GONE);
                acceptSuccessLayout.setVisibility(View.GONE);
                auditFailedLayout.setVisibility(View.GONE);
                auditSuccessLayout.setVisibility(View.GONE);
                refundSuccessLayout.setVisibility(View.GONE);
                sendoffLayout.setVisibility(View.GONE);

                ((TextView) findViewById(R.id.tv_completed_tip)).setText(getString(R.string.refund_order_state_refund_fail_tip));

                refundApplyOtherStateLayout.setVisibility(View.VISIBLE);
                refundApplySuccessLayout.setVisibility(View.GONE);
                setTitle(R.string.refund_order_state_refund_fail);

            } else if ("REFUND_SUCCESS".equals(goodsBean.getLastRefundOrderStatus().trim())) {
                refundSuccessLayout.setVisibility(View.VISIBLE);
                refundApplyLayout.setVisibility(View.GONE);
                acceptFailedLayout.setVisibility(View.GONE);
                acceptSuccessLayout.setVisibility(View.GONE);
                auditFailedLayout.setVisibility(View.GONE);
                auditSuccessLayout.setVisibility(View.GONE);
                refundFailedLayout.setVisibility(View.GONE);
                sendoffLayout.setVisibility(View.GONE);

                ((TextView) findViewById(R.id.tv_completed_tip)).setText(getString(R.string.refund_order_state_refund_success_tip));

                refundApplyOtherStateLayout.setVisibility(View.VISIBLE);
                refundApplySuccessLayout.setVisibility(View.GONE);

                setTitle(R.string.refund_order_state_refund_success);
            }
        }
    }

    @Override
    protected void initListener() {
        btnRefundExpressCommit.setOnClickListener(this);
        findViewById(R.id.tv_view_mall).setOnClickListener(this);
        findViewById(R.id.tv_view_order).setOnClickListener(this);

        // The load is requested once here, after the listeners are set; its result comes back
        // through showRefundDetail.
        ViewProgressPresenter presenter = (ViewProgressPresenter) getPresenter();
        presenter.loadRefundDetail(refundId);
    }

    @Override
    protected int getLayoutId() {
        // The transparent bar is applied before the layout id is returned, with applyNav(false)
        // for the navigation bar.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_view_progress;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showRefundDetail(RefundOrderDetailBean refundOrderDetailBean) {
        // Only the first goods item is kept, so the list must be non-empty; the rest of the bean
        // is not stored.
        goodsBean = refundOrderDetailBean.getGoodsList().get(0);
        updateStatusView();
    }
}
