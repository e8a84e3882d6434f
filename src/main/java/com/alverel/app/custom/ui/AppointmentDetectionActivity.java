/*
 * Screen on the AbsMvpActivity base with a titled toolbar and an appointment button. getLayoutId
 * applies a transparent bar style before returning the layout, while initView wires the toolbar,
 * title and click listener. createPresenter hands back an AppointmentDetectionPresenter through
 * newPresenter. onRelease lets the base clean up first and then detaches the activity from
 * ActivityJumper.
 */
package com.alverel.app.custom.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.custom.R;
import com.alverel.app.custom.util.ActivityJumper;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

public class AppointmentDetectionActivity extends AbsMvpActivity implements AppointmentDetectionView {


    TextView titleView;
    Toolbar toolbar;

    @Override
    @NonNull
    protected BasePresenter createPresenter(final Context context) {
        // Goes through the protected newPresenter so a subclass can swap the presenter type
        // without overriding this method.
        return newPresenter(context);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AppointmentDetectionActivity.class);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.appointment_detection_txt);
        // The activity itself is the listener, so taps on tv_appointment arrive in onClick below.
        findViewById(R.id.tv_appointment).setOnClickListener(this);
    }

    protected boolean isToolbarBackEnabled() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayoutId() {
        // Runs each time the base asks for the layout id, applying the transparent builder with
        // applyNav(false).
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_appointment_detection;
    }

    @NonNull
    protected AppointmentDetectionPresenter newPresenter(Context context) {
        return new AppointmentDetectionPresenter(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_appointment:

                break;

            default:
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        ActivityJumper.detach(this);
    }
}
