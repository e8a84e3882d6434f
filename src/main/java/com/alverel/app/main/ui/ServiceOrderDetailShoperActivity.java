/*
 * Shows one service booking to the merchant and lets them act on it according to its status:
 * confirm or cancel a pending booking, or confirm that the customer arrived. initView reads the
 * ServiceOrderBean from the intent and wires the status spinner. initListener then shows the
 * sections for the status, fills the fields, builds the time picker and attaches click handlers,
 * so it needs orderBean from initView. onClick checks the input and calls OrderStatusPresenter.
 * The presenter reports back through onConfirmed, onBookingCancelled or onArrivalConfirmed, and
 * each of them posts an event and closes the screen.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ServiceOrderBean;
import com.alverel.app.main.widget.ArrivalConfirmPopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 服务预约详情页 商家
 */
@Route(path = "/moudle_main/service_order_detail_shoper")
public class ServiceOrderDetailShoperActivity extends AbsMvpActivity
        implements OrderStatusView {

    Toolbar toolbar;
    TextView titleView;
    Spinner statusSpinner;

    /**
     * Built by initTimePicker during initListener. The date-row click in onClick calls show on it
     * without a null check, so it must exist before that row can be tapped.
     */
    com.bigkoo.pickerview.view.TimePickerView timePicker;

    private ServiceOrderBean orderBean;
    private EditText confirmRemarkEdit;
    private EditText arriveRemarkEdit;
    private TextView bookDateView;
    /**
     * Set only by the picker callback, and only when the chosen time is not in the past. It stays
     * null until then, and it keeps its last value if a later pick is rejected.
     */
    private String confirmTime;
    /**
     * Created on the first arrival submit and reused for later ones.
     */
    private ArrivalConfirmPopup confirmDialog;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        // Always returns an OrderStatusPresenter. Every cast of getPresenter() in this class
        // depends on that.
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_service_order_detail_shoper;
    }

    @Override
    protected void initView() {
        // Every later method reads orderBean, so the activity has to be started with this extra
        // set.
        orderBean = (ServiceOrderBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN");

        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.str_title_booking_detail);

        bookDateView = findViewById(R.id.tv_book_date);
        statusSpinner = findViewById(R.id.spinner2);

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Matches the item's text against the confirm label. Choosing it shows the
                // confirm-time row, and any other item hides it. onClick tests the spinner against
                // the same label to decide which presenter call to make.
                if ("确认预约".equals(adapterView.getItemAtPosition(i).toString())) {
                    findViewById(R.id.ll_confirm_time_container).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ll_confirm_time_container).setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @NonNull
    protected OrderStatusPresenter newPresenter(Context context) {
        return new OrderStatusPresenter(context);
    }

    @Override
    protected void initListener() {
        // Status 1 is pending, 2 is booked and waiting for arrival, 3 is cancelled and 4 is
        // arrived. Status 5 hides the same five sections as 3 but skips the cancel details. Any
        // other value leaves every section as the layout declares it.
        if (orderBean.getStatus() == 1) { // 待确认预约
            findViewById(R.id.ll_wait_confirm).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_confirm_arrive).setVisibility(View.GONE);
            findViewById(R.id.ll_confirm_info).setVisibility(View.GONE);
            findViewById(R.id.ll_arrive_info).setVisibility(View.GONE);
            findViewById(R.id.view_booking_info).setVisibility(View.VISIBLE);
        } else if (orderBean.getStatus() == 2) { //已预约 待到店
            findViewById(R.id.ll_wait_confirm).setVisibility(View.GONE);
            findViewById(R.id.ll_confirm_arrive).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_confirm_info).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_arrive_info).setVisibility(View.GONE);
            findViewById(R.id.view_booking_info).setVisibility(View.VISIBLE);
        } else if (orderBean.getStatus() == 3) {//预约取消
            findViewById(R.id.ll_wait_confirm).setVisibility(View.GONE);
            findViewById(R.id.ll_confirm_arrive).setVisibility(View.GONE);
            findViewById(R.id.ll_confirm_info).setVisibility(View.GONE);
            findViewById(R.id.ll_arrive_info).setVisibility(View.GONE);
            findViewById(R.id.view_booking_info).setVisibility(View.GONE);
            // A cancellation with a confirm remark but no confirm time (what cancelBooking
            // produces when no time was picked) reuses the confirm-info section, relabelled as a
            // cancel action. Every other cancellation shows the cancel container, with updateTime
            // as the cancel time.
            if (!StringUtils.isEmpty(orderBean.getConfirmRemark()) && StringUtils.isEmpty(orderBean.getConfirmTime())) {
                findViewById(R.id.ll_service_cancle_container).setVisibility(View.GONE);
                findViewById(R.id.ll_confirm_info).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_operate_action)).setText("取消预约");
            } else {
                ((TextView) findViewById(R.id.tv_service_cancle_time)).setText(orderBean.getUpdateTime());
                findViewById(R.id.ll_confirm_info).setVisibility(View.GONE);
                findViewById(R.id.ll_service_cancle_container).setVisibility(View.VISIBLE);
            }
        } else if (orderBean.getStatus() == 4) {//确认到店
            findViewById(R.id.ll_wait_confirm).setVisibility(View.GONE);
            findViewById(R.id.ll_confirm_arrive).setVisibility(View.GONE);
            findViewById(R.id.ll_confirm_info).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_arrive_info).setVisibility(View.VISIBLE);
            findViewById(R.id.view_booking_info).setVisibility(View.VISIBLE);
        } else if (orderBean.getStatus() == 5) {
            findViewById(R.id.ll_wait_confirm).setVisibility(View.GONE);
            findViewById(R.id.ll_confirm_arrive).setVisibility(View.GONE);
            findViewById(R.id.ll_confirm_info).setVisibility(View.GONE);
            findViewById(R.id.ll_arrive_info).setVisibility(View.GONE);
            findViewById(R.id.view_booking_info).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tv_service_member_name)).setText(orderBean.getMemberName());
        ((TextView) findViewById(R.id.tv_service_member_phone)).setText(orderBean.getMemberMobile());
        ((TextView) findViewById(R.id.tv_service_book_date)).setText(orderBean.getReservationTime().split(" ")[0]);
        ((TextView) findViewById(R.id.tv_service_store_name)).setText(orderBean.getStoreName());
        ((TextView) findViewById(R.id.tv_service_name)).setText(orderBean.getProjectName());
        ((TextView) findViewById(R.id.tv_service_operate_time)).setText(orderBean.getCreateTime());
        // An empty member remark shows the placeholder "无" instead of a blank field.
        if (!StringUtils.isEmpty(orderBean.getRemark())) {
            ((TextView) findViewById(R.id.tv_service_member_mark)).setText(orderBean.getRemark());
        } else {
            ((TextView) findViewById(R.id.tv_service_member_mark)).setText("无");
        }
        // With no confirm time yet, the date part of the reservation time is shown in its place.
        if (!StringUtils.isEmpty(orderBean.getConfirmTime())) {
            ((TextView) findViewById(R.id.tv_service_book_confirm_time)).setText(orderBean.getConfirmTime());
        } else {
            ((TextView) findViewById(R.id.tv_service_book_confirm_time)).setText(orderBean.getReservationTime().split(" ")[0]);
        }
        ((TextView) findViewById(R.id.tv_service_confirm_remark)).setText(orderBean.getConfirmRemark());
        // With no confirm operating time, updateTime is shown in its place. The arrival time below
        // uses the same fallback.
        if (!StringUtils.isEmpty(orderBean.getConfirmOperatingTime())) {
            ((TextView) findViewById(R.id.tv_service_confirm_operate_time)).setText(orderBean.getConfirmOperatingTime());
        } else {
            ((TextView) findViewById(R.id.tv_service_confirm_operate_time)).setText(orderBean.getUpdateTime());
        }
        ((TextView) findViewById(R.id.tv_service_arrive_remark)).setText(orderBean.getStoreRemark());
        if (!StringUtils.isEmpty(orderBean.getStoreOperatingTime())) {
            ((TextView) findViewById(R.id.tv_service_arrive_operate_time)).setText(orderBean.getStoreOperatingTime());
        } else {
            ((TextView) findViewById(R.id.tv_service_arrive_operate_time)).setText(orderBean.getUpdateTime());
        }


        // The picker is built before the date row gets its listener, so the first tap already
        // finds it.
        initTimePicker();
        findViewById(R.id.ll_arrive_store_date).setOnClickListener(this);
        confirmRemarkEdit = findViewById(R.id.et_confirm_remark);
        arriveRemarkEdit = findViewById(R.id.et_arrive_remark);

        findViewById(R.id.btn_submit_book_info).setOnClickListener(this);
        // The date row and both submit buttons all go to this activity's onClick.
        findViewById(R.id.btn_submit_confirm_info).setOnClickListener(this);
    }

    private void initTimePicker() {
        //时间选择器

        Date currentData = new Date(System.currentTimeMillis());
        // Each pattern except the hour has a trailing space. parseDouble trims whitespace, so "07
        // " parses to 7.0 and then to 7.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(currentData));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(currentData));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(currentData));
        int hour = (int) Double.parseDouble(new SimpleDateFormat("HH").format(currentData));

        Calendar calendar_start = Calendar.getInstance();
        // Calendar months start at zero, hence month - 1. The start is the next hour at minute 59,
        // so at 14:20 it is 15:59. When the hour is 23, the value 24 lets lenient Calendar roll
        // over to 00:59 the next day.
        calendar_start.set(year, month - 1, day, hour + 1, 59);

        Calendar calendar_end = Calendar.getInstance();
        // Month index 1 is February, so the range ends on the first of February of year 2300.
        calendar_end.set(2300, 1, 1);

        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                //选中事件回调
                if (System.currentTimeMillis() > date.getTime()) {
                    ToastUtils.show("不能选择已经过去的时间段,请重新选择~");
                    return;
                }
                // The same formatted text is both shown and kept in confirmTime for submission.
                bookDateView.setText(((OrderStatusPresenter) getPresenter()).formatTime(date));
                confirmTime = ((OrderStatusPresenter) getPresenter()).formatTime(date);
            }
        }).setRangDate(calendar_start, calendar_end)
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_arrive_store_date) {
            timePicker.show(view, false);
        } else if (view.getId() == R.id.btn_submit_book_info) {
            // Only the confirm path needs a picked time. The check runs before the remark check,
            // so a missing time is reported first.
            if ("确认预约".equals(statusSpinner.getSelectedItem())) {
                if (StringUtils.isEmpty(confirmTime)) {
                    ToastUtils.show("确认时间不能为空");
                    return;
                }
            }

            // A remark is required on both paths. A time is required only for "确认预约". cancelBooking
            // receives whatever confirmTime holds, which may be null.
            String confirmRemark = confirmRemarkEdit.getText().toString().trim();
            if (StringUtils.isEmpty(confirmRemark)) {
                ToastUtils.show("备注不能为空");
                return;
            }
            // The spinner label chooses the call: confirmOrder for the confirm label,
            // cancelBooking for any other item.
            if ("确认预约".equals(statusSpinner.getSelectedItem())) {
                ((OrderStatusPresenter) getPresenter()).confirmOrder(orderBean.getId(), confirmRemark, confirmTime);
            } else {
                ((OrderStatusPresenter) getPresenter()).cancelBooking(orderBean.getId(), confirmRemark, confirmTime);
            }
        } else if (view.getId() == R.id.btn_submit_confirm_info) {
            final String arriveRemark = arriveRemarkEdit.getText().toString().trim();
            if (StringUtils.isEmpty(arriveRemark)) {
                ToastUtils.show("备注不能为空");
                return;
            }
            // The popup is kept after the first use. Each submit replaces its listener, so the
            // listener always holds the latest arriveRemark.
            if (confirmDialog == null) {
                confirmDialog = new ArrivalConfirmPopup(this);
            }
            confirmDialog.showPopupWindow();
            confirmDialog.setOnViewClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view, Object... args) {
                    // tv_look_book sends nothing. Any other view in the popup submits confirmArrival
                    // with the captured remark.
                    if (view.getId() == R.id.tv_look_book) {
                        confirmDialog.dismiss();
                    } else {
                        ((OrderStatusPresenter) getPresenter()).confirmArrival(orderBean.getId(), arriveRemark);
                        confirmDialog.dismiss();
                    }
                }
            });

        }
    }

    /**
     * Posts event code 1 before finishing. onBookingCancelled posts the same code, so listeners cannot
     * tell the two outcomes apart by code.
     */
    @Override
    public void onConfirmed() {
        EventBusManager.getInstance().post(new EventMessage(1, null));
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void onBookingCancelled() {
        EventBusManager.getInstance().post(new EventMessage(1, null));
        ToastUtils.show("取消成功");
        finish();
    }

    @Override
    public void onArrivalConfirmed() {
        // Posts code 2, which the other two callbacks do not use, so listeners can tell an arrival
        // apart from a confirm or a cancel.
        EventBusManager.getInstance().post(new EventMessage(2, null));
        ToastUtils.show("确认到店成功");
        finish();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Left empty, because every value this screen shows comes from the intent's orderBean.
     */
    @Override
    protected void initData() {

    }
}
