package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * 预约检测. The screen asks the server nothing.
 */
public class AppointmentDetectionPresenter extends BasePresenter<AppointmentDetectionView> {

    public AppointmentDetectionPresenter(Context context) {
        super(context);
    }
}
