package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The patient screen has nothing to load.
 */
public class PatientAddPresenter extends BasePresenter<Object> {

    public PatientAddPresenter(Context context) {
        super(context);
    }
}
