/*
 * Lets the user book one service, read from the intent as a ServiceListBean, by choosing an
 * arrival date and adding a remark. The picker callback stores the chosen date both as the
 * presenter's formatted string and as a parsed Date. onClick reads both values when the user
 * submits. Submission stops if no date is picked or if the date is before today; otherwise
 * ReservationPresenter.submitReservation receives the date, the service and the trimmed remark.
 * When the presenter reports success through onReserveSuccess, a popup that cannot be dismissed
 * offers to open the booking list or return home.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.framework.base.mvp.MvpPresenter;
import com.alverel.app.framework.utils.DateUtils;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ServiceListBean;
import com.alverel.app.main.widget.BookingCommitSuccessPopup;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 提交预约
 */
@Route(path = "/moudle_main/booking_edit")
public class BookingEditActivity extends AbsMvpActivity implements ReservationView {


    TextView          titleView6;
    Toolbar           toolbar;

    private EditText                     remarkInput;
    TextView                             dateText;
    TimePickerView                       datePicker;

    /**
     * Null until a date is picked; the submit handler uses that null-or-empty state to detect a
     * missing choice.
     */
    private String arriveDate;
    /**
     * Parsed from arriveDate with the pattern yyyy-MM-dd and compared against today in onClick.
     */
    private Date   arriveDateValue;

    /**
     * Supplies the store and service names shown in initListener, and is passed whole to
     * submitReservation.
     */
    private ServiceListBean              serviceInfo;

    /**
     * Built once on the first success and reused afterward.
     */
    private BookingCommitSuccessPopup resultDialog;


    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_booking_edit;
    }


    @Override
    protected void initView() {
        // The key must match the one the launching screen uses for the service bean.
        serviceInfo = (ServiceListBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_SERVICE_INFO");
        titleView6 = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        remarkInput = findViewById(R.id.et_remark);

        setupToolbar(toolbar, titleView6, true, true, 1);
        setTitle(R.string.str_title_booking_edit);

        // Both the date row and the submit button use this activity's onClick, which dispatches by
        // view id.
        findViewById(R.id.ll_arrive_store_date).setOnClickListener(this);
        findViewById(R.id.btn_submit_book_info).setOnClickListener(this);

        dateText = findViewById(R.id.tv_book_date);
        initDatePicker();

        findViewById(R.id.btn_submit_book_info).setOnClickListener(this);


    }

    private void initDatePicker() {
        //时间选择器
        Calendar enddate = Calendar.getInstance();
        // Calendar months are zero-based, so this sets the upper limit of the picker to 1 February
        // 2300.
        enddate.set(2300, 1, 1);

        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Shows the date in the format the presenter produces; the next line stores the
                // same string for submission.
                dateText.setText(((ReservationPresenter) getPresenter()).formatDate(date));
                arriveDate = ((ReservationPresenter) getPresenter()).formatDate(date);
                try {
                    // If parsing fails, the exception is only printed and arriveDateValue keeps
                    // any earlier value.
                    arriveDateValue = DateUtils.parseDateWithPattern(arriveDate, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }).setRangDate(Calendar.getInstance(), enddate).build();
    }

    @NonNull
    protected ReservationPresenter newPresenter(Context context) {
        return new ReservationPresenter(context);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        ((TextView) findViewById(R.id.tv_store_name)).setText(serviceInfo.getStoreName());
        ((TextView) findViewById(R.id.tv_service_name)).setText(serviceInfo.getName());
        ((TextView) findViewById(R.id.tv_member_phone)).setText(UserUtils.getUser().getPhone());

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_arrive_store_date) {
            Calendar startDate = Calendar.getInstance();
            // The month from DateUtils.getMonth is reduced by 1 before it goes into Calendar.set,
            // which uses zero-based months, so the picker opens on the current date.
            startDate.set(DateUtils.getCurrentYear(), DateUtils.getMonth(Calendar.getInstance().getTimeInMillis()) - 1, DateUtils.getDayOfMonth(Calendar.getInstance().getTimeInMillis()));
            datePicker.setDate(startDate);
            datePicker.show(v, false);
        } else if (v.getId() == R.id.btn_submit_book_info) {

            // The cast selects the CharSequence overload of StringUtils.isEmpty, so a null date
            // and an empty date are both rejected here.
            if (StringUtils.isEmpty((CharSequence) arriveDate)) {
                ToastUtils.show("亲，您还未选择预约时间哟");
                return;
            } else {
                // Today is read as a compact yyyyMMdd string and parsed back, so the comparison
                // runs on day-only values. Picking today gives compareTo 0 and passes; only
                // earlier days give a result below 0.
                String currentDateCompact = DateUtils.getCurrentDateCompact();
                try {
                    if (arriveDateValue.compareTo(DateUtils.parseDateWithPattern(currentDateCompact, "yyyyMMdd")) < 0){
                        ToastUtils.show("亲，不能预约今天之前的时间哟");
                        return;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            ((ReservationPresenter) getPresenter()).submitReservation(arriveDate, serviceInfo, remarkInput.getText().toString().trim());
        }
    }

    @Override
    public void onReserveSuccess() {
        // Called by the presenter after a successful submission.
        initResultDialog();

    }

    private void initResultDialog() {

        if (null == resultDialog) {
            resultDialog = new BookingCommitSuccessPopup(this);
        }

        // The listener is set again on every success, which replaces the earlier one on the reused
        // popup.
        resultDialog.setOnViewClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view, Object... extra) {
                if (view.getId() == R.id.tv_look_book) {
                    // Opens the booking list, then finishes, so the back button does not return to
                    // the filled-in form.
                    ARouter.getInstance().build("/moudle_main/booking_manger").navigation();
                    finish();
                } else if (view.getId() == R.id.tv_back_home) {
                    ARouter.getInstance().build("/moudle_main/main_act").navigation();
                    // Returns to the main screen and selects its first tab through the static
                    // MainActivity instance.
                    MainActivity.getInstance().selectTab(0);
                    finish();
                }
            }
        });
        // With outside touch and back both disabled, the popup closes only through one of its two
        // actions, and both actions finish the activity.
        resultDialog.setAllowDismissWhenTouchOutside(false);
        resultDialog.setBackPressEnable(false);
        resultDialog.showPopupWindow();
    }


}
