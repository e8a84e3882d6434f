/*
 * Booking form for one purchased service order, received as a Serializable extra that createIntent
 * puts in the Intent. The user picks a time slot from a ServiceTimeDialog filled with times the
 * presenter loads for the service. The user can then pick a doctor through DoctorSelectActivity
 * for the chosen date and time, and finally submits. submitBooking sends the date, time, client,
 * doctor code, the stored user's name and phone, the order id and a free-text request to the
 * presenter. Orders of type "0" skip the doctor step. onBookingResult hides the loading view and
 * closes the screen on success.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alverel.app.framework.apiresult.CloudDoctorListResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.widget.loading.LoadingView;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.DoctorBean;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.data.ServiceWorkTimeBean;
import com.alverel.app.mine.model.ScheduleInfo;
import com.alverel.app.mine.ui.widget.ServiceTimeDialog;

import java.util.List;

public class MyServiceBookingActivity extends AbsMvpActivity implements MyServiceBookingView {

    private TextView timeView;
    private TextView doctorView;
    private TextView contactView;
    private EditText requestEdit;
    private Button bookButton;
    /**
     * Request code that onActivityResult matches to pick up the doctor chosen in
     * DoctorSelectActivity.
     */
    public static final int REQUEST_CODE_DOCTOR = 1;


    private ServiceTimeDialog timeDialog;
    /**
     * Both are filled from the time dialog's callback, where params[0] is the time and params[1]
     * is the date.
     */
    private String selectedTime;
    private String selectedDate;

    MyServiceOrderBean serviceOrder;
    DoctorBean selectedDoctor;
    TextView titleView;
    Toolbar toolbar;

    LoadingView loadingView;

    @Override
    protected BasePresenter createPresenter(Context content) {
        return newPresenter(content);
    }

    public static Intent createIntent(Context context, MyServiceOrderBean serviceOrderBean) {
        Intent intent = new Intent(context, MyServiceBookingActivity.class);
        // The key must match the one initView reads back with getSerializableExtra.
        intent.putExtra("INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN", serviceOrderBean);
        return intent;
    }

    protected MyServiceBookingPresenter newPresenter(Context content) {
        return new MyServiceBookingPresenter(content);
    }

    @Override
    public void onClick(View v) {
        // Each tap on the time field asks the presenter for service times again; showServiceTimes
        // is where the dialog is created and shown.
        if (v.getId() == R.id.myservice_select_time) {
            ((MyServiceBookingPresenter) getPresenter()).loadServiceTimes(serviceOrder.getSrvID());
        } else if (v.getId() == R.id.myservice_select_doctor) {
            // The doctor list depends on the chosen slot, so picking a doctor is blocked until a
            // time is set, and the date and time are passed on to DoctorSelectActivity.
            if (StringUtils.isEmpty((CharSequence) selectedTime))
                ToastUtils.show(getString(R.string.select_book_time_first));
            else {
                startActivityForResult(DoctorSelectActivity.newIntent(this, serviceOrder, selectedDate, selectedTime),REQUEST_CODE_DOCTOR);
            }

        } else if (v.getId() == R.id.my_service_booking_btn) {
            submitBooking();
        }
    }

    private void submitBooking() {
        // Both parts of the slot are required because each one is reformatted below.
        if (StringUtils.isEmpty((CharSequence) selectedTime) || StringUtils.isEmpty(((CharSequence) selectedDate))) {
            ToastUtils.show("请选择预约时间");
            return;
        }
        // Separators are stripped before sending, for example a time of "09:30" becomes "0930",
        // and the dashes are removed from the date.
        String date = selectedDate.replace("-", "");
        String time = selectedTime.replace(":", "");

        //0表示常规服务，1表示专项服务
        if ("0".equals(serviceOrder.getType())) {
            ((MyServiceBookingPresenter) getPresenter()).bookService(date, time, serviceOrder.getClient(), "",
                    IdStore.getUserInfo().getName(),
                    IdStore.getUserInfo().getPhone(),
                    IdStore.getUserInfo().getPhone(),
                    serviceOrder.getOrderID(),
                    requestEdit.getText().toString().trim()
            );
            // Shown once the request is issued, and hidden again in onBookingResult.
            loadingView.setVisibility(View.VISIBLE);
        }else{
            // Orders that are not regular need a doctor; the call is the same as above except that
            // it passes the doctor's person code instead of an empty string.
            if(selectedDoctor != null){
                ((MyServiceBookingPresenter) getPresenter()).bookService(date, time, serviceOrder.getClient(), selectedDoctor.getPersonCode(),
                        IdStore.getUserInfo().getName(),
                        IdStore.getUserInfo().getPhone(),
                        IdStore.getUserInfo().getPhone(),
                        serviceOrder.getOrderID(),
                        requestEdit.getText().toString().trim()
                        );
                loadingView.setVisibility(View.VISIBLE);
            }else {
                ToastUtils.show("请选择医生");
            }
        }
    }

    @Override
    protected void initView() {
        // Read first because the area text and the visibility of the doctor row below both come
        // from this order.
        serviceOrder = (MyServiceOrderBean) getIntent().getSerializableExtra("INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN");

        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.title_service_booking);

        timeView = findViewById(R.id.myservice_select_time);
        doctorView = findViewById(R.id.myservice_select_doctor);
        contactView = findViewById(R.id.myservice_contactor_phone);
        requestEdit = findViewById(R.id.myservice_other_request);
        bookButton = findViewById(R.id.my_service_booking_btn);
        loadingView = findViewById(R.id.loading_view);

        ((TextView) findViewById(R.id.myservice_service_area)).setText(serviceOrder.getArea());
        ((TextView) findViewById(R.id.myservice_contactor_phone)).setText(IdStore.getUserInfo().getPhone());

        if("0".equals(serviceOrder.getType())){                      //常规服务不需要选择医生
            findViewById(R.id.ll_doctor_select).setVisibility(View.GONE);
        }else
            findViewById(R.id.ll_doctor_select).setVisibility(View.VISIBLE);


        // contactView and requestEdit also send their clicks to onClick, which has no branch for
        // their ids, so those taps do nothing there.
        timeView.setOnClickListener(this);
        doctorView.setOnClickListener(this);
        contactView.setOnClickListener(this);
        requestEdit.setOnClickListener(this);
        bookButton.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Only attaches a listener if the dialog already exists. When showServiceTimes creates the
        // dialog it sets its own listener, which also updates the time and doctor views.
        if (timeDialog != null) {
            timeDialog.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, Object... params) {
                    selectedTime = (String) params[0];
                    selectedDate = (String) params[1];
                }
            });
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_myservice_booking;
    }

    @Override
    public void showDoctorSchedule(CloudDoctorListResult<ScheduleInfo> doctorScheduleInfoCloudDoctorListResult) {
    }

    @Override
    public void showServiceTimes(List<ServiceWorkTimeBean> serviceTimes) {
        Log.d(TAG, "==getServiceTimeSuccess: " + serviceTimes.size());
        // The dialog is built once, with the first list of times; later calls reuse it and do not
        // pass it the newer serviceTimes.
        if (timeDialog == null) {
            timeDialog = new ServiceTimeDialog(this);
            timeDialog.setServiceTimes(serviceTimes);

            timeDialog.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, Object... params) {
                    selectedTime = (String) params[0];
                    selectedDate = (String) params[1];
                    // An empty time keeps the old text and the chosen doctor. A real time is shown
                    // and the doctor is reset, because doctors are picked for a specific slot.
                    if (!StringUtils.isEmpty((CharSequence) selectedTime)) {
                        timeView.setText(selectedDate + "  " + selectedTime);
                        timeView.setTextColor(getResources().getColor(R.color.ccf995f));
                        selectedDoctor = null;
                        doctorView.setText("请选择");
                    }

                    Log.d(TAG, "===onClick: " + selectedDate + "===" + selectedTime);
                }
            });
        }
        timeDialog.showPopupWindow();
    }

    @Override
    public void onBookingResult(int result) {
        loadingView.setVisibility(View.GONE);
        // Only 0 counts as success and closes the screen; any other result just hides the loading
        // view and leaves the form open for another try.
        if (result == 0) {
            ToastUtils.show(getString(R.string.book_success));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so an earlier doctor choice stays in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DOCTOR) {
            Bundle bundle = data.getExtras();
            selectedDoctor = (DoctorBean) bundle.getSerializable("INTENT_EXTRA_KEY_DOCTOR_BEAN");
            // Shows the chosen doctor's name; this doctor's person code is what submitBooking
            // sends for orders that are not regular.
            doctorView.setText(selectedDoctor.getPersonName());
        }
    }
}
