/*
 * Collects a patient's name and phone and hands them back over the app event bus. The phone field
 * starts with the stored user's phone, and intent extras, when non-empty, override both fields.
 * Tapping the right toolbar text builds a PatientInfo from the fields as typed, posts it as event
 * code 1 and closes the screen.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.PatientInfo;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.framework.utils.IdStore;

public class PatientAddActivity extends AbsMvpActivity {

    Toolbar toolbar;
    TextView titleView;


    private EditText nameEdit;
    private TextView phoneView;

    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    protected PatientAddPresenter newPresenter(Context context) {
        return new PatientAddPresenter(context);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // A tap on the title does nothing.
        if (i == R.id.tv_titlebar_title) {

        } else if (i == R.id.tv_right) {
            // Field text is copied exactly as typed, with no trimming or checks, so empty strings
            // are passed on unchanged.
            PatientInfo patientInfo = new PatientInfo();
            patientInfo.setName(nameEdit.getText().toString());
            patientInfo.setPhone(phoneView.getText().toString());

            EventMessage eventMessage = new EventMessage();
            // Listeners tell this message apart by its code. The subscriber in
            // ExclusiveMainNewFragment acts only on codes 0 and 2, so it ignores this one.
            eventMessage.setCode(1);
            eventMessage.setPayload(patientInfo);
            EventBusManager.getInstance().post(eventMessage);
            // The message is posted before the screen closes.
            ActivityHelper.close(this);
        }

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar is set up in initView here, so the title and right button exist before
        // initData fills the fields.
        setupToolbar(toolbar, titleView,true , true, 1);
        setTitle(R.string.patient_add_txt);

        TextView rightView = findViewById(R.id.tv_right);
        rightView.setText(R.string.completed_txt);
        rightView.setTextColor(ContextCompat.getColor(this, R.color.exclusive_color_CF995F));
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(this);

        nameEdit = findViewById(R.id.edt_name);
        phoneView = findViewById(R.id.edt_phone);

        // getUserInfo() must return non-null here, because it is dereferenced without a check.
        phoneView.setText(IdStore.getUserInfo().getPhone());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing or empty extra keeps the value already in the field; for the phone, that is
        // the stored user's number.
        String patientName = intent.getStringExtra("INTENT_EXTRA_KEY_PATIENT_NAME");
        String patientPhone = intent.getStringExtra("INTENT_EXTRA_KEY_PATIENT_PHONE");
        if (!TextUtils.isEmpty(patientName)) {
            nameEdit.setText(patientName);
        }
        if (!TextUtils.isEmpty(patientPhone)) {
            phoneView.setText(patientPhone);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_patient_add;
    }

    @Override
    protected void onBackKeyPressed() {
        // After the base class handles the back key, the screen is also closed through
        // ActivityHelper.
        super.onBackKeyPressed();
        ActivityHelper.close(this);
    }

}
