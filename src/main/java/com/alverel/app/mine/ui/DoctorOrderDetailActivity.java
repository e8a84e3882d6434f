/*
 * Shows one doctor-appointment order and the actions its status allows. initView reads the order
 * passed by newIntent. initData asks the presenter for the full detail and sets the status text
 * and the two action buttons from the order's status string. The presenter answers through the
 * DoctorOrderDetailView callbacks: showOrderDetail fills the fields, startCountDown runs the
 * payment timer, and showRefundReasons opens the reason picker. onClick switches on the same
 * status strings as initData, so a button's label and what it does always change together. Any
 * branch added to one of the two methods needs a matching branch in the other.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.widget.ConfirmDialog;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.DoctorOrderDetailBean;
import com.alverel.app.mine.data.MyDoctorOrderBean;
import com.alverel.app.mine.data.ServiceRefundResonBean;
import com.alverel.app.mine.ui.widget.CountDownTimerView;
import com.alverel.app.mine.ui.widget.RefundReasonDialog;

import java.util.List;

public class DoctorOrderDetailActivity extends AbsMvpActivity implements DoctorOrderDetailView {
    MyDoctorOrderBean doctorOrder;

    private TextView toolbarTitle;
    private Toolbar toolbar;
    private CountDownTimerView countDownTimer;

    private List<ServiceRefundResonBean> refundReasons;
    private ServiceRefundResonBean selectedReason;

    private RefundReasonDialog refundReasonSelector;
    private ConfirmDialog deleteDialog;

    private RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Hands back the presenter from newPresenter, so each getPresenter() cast to
     * DoctorOrderDetailPresenter in this class holds; newPresenter's return type keeps that true
     * for subclasses.
     */
    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    /**
     * The extra key must match the one initView reads. The order goes in as a Serializable extra,
     * so MyDoctorOrderBean must stay serializable.
     */
    public static Intent newIntent(Context context, MyDoctorOrderBean order) {
        Intent intent = new Intent(context, DoctorOrderDetailActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_MY_DOCTOR_SERVICE_BEAN", order);
        return intent;
    }

    @Override
    protected void initView() {
        // This is null if the activity was started without the extra; initData then returns before
        // any loading or status setup.
        doctorOrder = (MyDoctorOrderBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_MY_DOCTOR_SERVICE_BEAN");

        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true);
        setTitle(R.string.mine_order_detail_txt);

        countDownTimer = findViewById(R.id.tv_order_state_left_time);
    }

    @Override
    protected void initData() {
        // With no order, no request is made and the status views keep their layout defaults.
        if (doctorOrder == null) {
            return;
        }
        ((DoctorOrderDetailPresenter) getPresenter()).loadOrderDetail(doctorOrder.getOrderID());


        // The status string is trimmed before each comparison, so a value padded with spaces still
        // matches its branch. Only the "9" branch shows the state icon and asks for the remaining
        // pay time, which comes back through startCountDown. The "1" and "6" branches hide
        // tv_pay_now, and a status matching no branch leaves both buttons as the layout sets them.
        if ("4".equals(doctorOrder.getStatus().trim())) {
            findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_order_state)).setText(getString(R.string.my_service_order_status_had_closed));
            ((TextView) findViewById(R.id.tv_delete_order)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_now)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_delete_order)).setText(getString(R.string.delete_order));
            ((TextView) findViewById(R.id.tv_pay_now)).setText(getString(R.string.buy_again));
        } else if ("3".equals(doctorOrder.getStatus().trim())) {
            findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_order_state)).setText(getString(R.string.my_service_order_status_had_canceled));
            ((TextView) findViewById(R.id.tv_delete_order)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_now)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_delete_order)).setText(getString(R.string.delete_order));
            ((TextView) findViewById(R.id.tv_pay_now)).setText(getString(R.string.buy_again));

        } else if ("5".equals(doctorOrder.getStatus().trim())) {
            findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_order_state)).setText(getString(R.string.my_service_order_status_had_timeout));
            ((TextView) findViewById(R.id.tv_delete_order)).setText(getString(R.string.delete_order));
            ((TextView) findViewById(R.id.tv_delete_order)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_now)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_now)).setText(getString(R.string.buy_again));

        } else if ("9".equals(doctorOrder.getStatus().trim())) {
            findViewById(R.id.iv_order_state_icon).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_order_state)).setText(getString(R.string.my_service_order_status_not_pay));
            ((TextView) findViewById(R.id.tv_delete_order)).setText(getString(R.string.cancle_order));
            ((TextView) findViewById(R.id.tv_delete_order)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_now)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_now)).setText(getString(R.string.pay_now));
            ((DoctorOrderDetailPresenter) getPresenter()).loadPayLeftTime(doctorOrder.getOrderID());

        } else if ("1".equals(doctorOrder.getStatus().trim())) {
            findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_order_state)).setText(getString(R.string.my_doctor_order_status_wait_treatment));
            ((TextView) findViewById(R.id.tv_delete_order)).setText(getString(R.string.apply_refund));
            ((TextView) findViewById(R.id.tv_delete_order)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_now)).setVisibility(View.GONE);

        } else if ("6".equals(doctorOrder.getStatus().trim())) {
            findViewById(R.id.iv_order_state_icon).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_order_state)).setText(getString(R.string.my_service_order_status_has_refund));
            ((TextView) findViewById(R.id.tv_delete_order)).setText(getString(R.string.delete_order));
            ((TextView) findViewById(R.id.tv_delete_order)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_pay_now)).setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_delete_order).setOnClickListener(this);
        findViewById(R.id.tv_pay_now).setOnClickListener(this);
        findViewById(R.id.rl_connect_customer_service).setOnClickListener(this);

        // The guard builds the confirm dialog only once. showDeleteDialog needs it to be non-null,
        // so initListener must run before the first click on delete.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this, getString(R.string.order_delete_title)
                    , getString(R.string.cancle), getString(R.string.confirm));
        }
    }


    @Override
    public void showOrderDetail(DoctorOrderDetailBean doctorOrderDetail) {
        fillOrderDetail(doctorOrderDetail);
    }

    /**
     * A null detail leaves every field as it was.
     */
    private void fillOrderDetail(DoctorOrderDetailBean doctorOrderDetailBean) {
        if (doctorOrderDetailBean != null) {
            ((TextView) findViewById(R.id.tv_treatment_date)).setText(doctorOrderDetailBean.getBillDate());//消费日期
            // A work time of "02" appends the afternoon string to the week value. Any other value,
            // including an empty one, appends the morning string.
            String timeStr = doctorOrderDetailBean.getWeek()
                    + (doctorOrderDetailBean.getWorkTime().equals("02") ? getString(R.string.afternoon) : getString(R.string.mooning));
            ((TextView) findViewById(R.id.tv_treatment_time)).setText(timeStr);//消费时段
            ((TextView) findViewById(R.id.tv_treatment_doctor)).setText(doctorOrderDetailBean.getDocName());//医生名字
            ((TextView) findViewById(R.id.tv_treatment_doctor_title)).setText(doctorOrderDetailBean.getDocTitle());//医生职称
            ((TextView) findViewById(R.id.tv_treatment_fee)).setText(getString(R.string.rmb_X,
                    Float.parseFloat(doctorOrderDetailBean.getPrice())));//接诊费用
            ((TextView) findViewById(R.id.tv_treatment_painentname)).setText(doctorOrderDetailBean.getPatientName());//就诊人
            ((TextView) findViewById(R.id.tv_orderNo)).setText(doctorOrderDetailBean.getOrderID());//订单编号
            ((TextView) findViewById(R.id.tv_order_creattime)).setText(doctorOrderDetailBean.getBillDate());//订单创建时间
            ((TextView) findViewById(R.id.tv_doctor_order_tips)).setText(doctorOrderDetailBean.getNotes());//订单说明
            ((TextView) findViewById(R.id.tv_service_address)).setText(getString(R.string.address, doctorOrderDetailBean.getAddress()));
            ((TextView) findViewById(R.id.tv_order_payway)).setText(doctorOrderDetailBean.getPaymentId());//支付方式
            // Both the trade row and the pay-time row depend on the transaction id alone: an empty
            // id hides both, and their text is still set underneath.
            findViewById(R.id.ll_trade).setVisibility(StringUtils.isEmpty((CharSequence) doctorOrderDetailBean.getTxnId()) ? View.GONE : View.VISIBLE);
            findViewById(R.id.ll_paytime).setVisibility(StringUtils.isEmpty((CharSequence) doctorOrderDetailBean.getTxnId()) ? View.GONE : View.VISIBLE);
            ((TextView) findViewById(R.id.tv_order_tradeId)).setText(doctorOrderDetailBean.getTxnId());//交易流水号
            ((TextView) findViewById(R.id.tv_order_paytime)).setText(doctorOrderDetailBean.getTradeTime());//支付时间
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showRefundReasons(List<ServiceRefundResonBean> reasons, final boolean isFullRefund) {
        // The listener is replaced each time, so it always uses the isFullRefund flag from the
        // latest presenter call. The "9" status path passes true and the "1" path passes false.
        refundReasons = reasons;

        if (refundReasonSelector == null) {
            refundReasonSelector = new RefundReasonDialog(this);
        }
        refundReasonSelector.showDialog();
        refundReasonSelector.setReasons(reasons);
        refundReasonSelector.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v, Object... objs) {
                // The first click argument is taken as the chosen reason. A full refund sends the
                // order id with "1" and true, and no reason text. A partial refund sends the
                // reason's text to applyRefund.
                selectedReason = (ServiceRefundResonBean) objs[0];
                if (isFullRefund) {
                    ((DoctorOrderDetailPresenter) getPresenter()).changeOrderStatus(doctorOrder.getOrderID(), "1", true);
                } else {
                    ((DoctorOrderDetailPresenter) getPresenter()).applyRefund(doctorOrder.getOrderID(), selectedReason.getReason());
                }
            }
        });
    }

    @Override
    public void startCountDown(String validDuration) {
        countDownTimer.setVisibility(View.VISIBLE);
        // The duration is taken as whole seconds and turned into milliseconds, so "900" sets
        // 900000 ms. It must be an integer string for parseInt.
        countDownTimer.setTime(Integer.parseInt(validDuration) * 1000);
        countDownTimer.start();
    }

    @Override
    public void closeOnFailure(String message) {
        finish();
    }

    @Override
    public void onPaySuccess() {
        // The toast shows before finish so the user still sees the payment result after the page
        // closes.
        ToastUtils.show("支付成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_order_detail;
    }

    @NonNull
    protected DoctorOrderDetailPresenter newPresenter(Context context) {
        return new DoctorOrderDetailPresenter(context);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The status groups work as follows. "4", "3" and "5" send status "2" with false at once,
        // with no confirmation. "9" and "1" first load refund reasons, with the full-refund flag
        // true or false. "6" asks for confirmation through the dialog. Any other status does
        // nothing.
        if (viewId == R.id.tv_delete_order) {
            if ("4".equals(doctorOrder.getStatus().trim())) {
                ((DoctorOrderDetailPresenter) getPresenter()).changeOrderStatus(doctorOrder.getOrderID(), "2", false);
            } else if ("3".equals(doctorOrder.getStatus().trim())) {
                ((DoctorOrderDetailPresenter) getPresenter()).changeOrderStatus(doctorOrder.getOrderID(), "2", false);
            } else if ("5".equals(doctorOrder.getStatus().trim())) {
                ((DoctorOrderDetailPresenter) getPresenter()).changeOrderStatus(doctorOrder.getOrderID(), "2", false);
            } else if ("9".equals(doctorOrder.getStatus().trim())) {
                ((DoctorOrderDetailPresenter) getPresenter()).loadRefundReasons("1", true);
            } else if ("1".equals(doctorOrder.getStatus().trim())) {
                ((DoctorOrderDetailPresenter) getPresenter()).loadRefundReasons("1", false);
            } else if ("6".equals(doctorOrder.getStatus().trim())) {
                showDeleteDialog();
            }
        } else if (viewId == R.id.tv_pay_now) {
            // For "4", "3" and "5" the button reads buy-again and routes to the doctor screen with
            // the order's doctor code. For "9" it starts payment. Other statuses have no action
            // here.
            if ("4".equals(doctorOrder.getStatus().trim())) {
                ARouter.getInstance().build("/module/recommend_doctor")
                        .withString("INTENT_EXTRA_KEY_DOCTOR_ID", doctorOrder.getDocCode()).navigation();
            } else if ("3".equals(doctorOrder.getStatus().trim())) {
                ARouter.getInstance().build("/module/recommend_doctor")
                        .withString("INTENT_EXTRA_KEY_DOCTOR_ID", doctorOrder.getDocCode()).navigation();
            } else if ("5".equals(doctorOrder.getStatus().trim())) {
                ARouter.getInstance().build("/module/recommend_doctor")
                        .withString("INTENT_EXTRA_KEY_DOCTOR_ID", doctorOrder.getDocCode()).navigation();
            } else if ("9".equals(doctorOrder.getStatus().trim())) {
                ((DoctorOrderDetailPresenter) getPresenter()).payOrder(doctorOrder.getOrderID());
            }
        } else if (R.id.rl_connect_customer_service == v.getId())
            ((DoctorOrderDetailPresenter) getPresenter()).callCustomerService(rxPermissions);
    }

    /**
     * The listener is set again on each show. Confirm sends the same status "2" change that the
     * delete button sends directly for the other finished statuses.
     */
    private void showDeleteDialog() {
        deleteDialog.showDialog();
        deleteDialog.setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v, Object... objs) {
                if (v.getId() == R.id.tv_cancel) {
                    deleteDialog.dismissDialog();
                } else if (v.getId() == R.id.tv_ok) {
                    deleteDialog.dismissDialog();
                    ((DoctorOrderDetailPresenter) getPresenter()).changeOrderStatus(doctorOrder.getOrderID(), "2", false);
                }
            }
        });
    }
}
