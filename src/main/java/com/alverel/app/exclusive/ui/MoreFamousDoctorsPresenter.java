/*
 * Two independent loads, doctors and departments, each passing its response's data list to its own
 * view method on success. They share no state, so either can run first.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads the famous doctors and the departments.
 */
public class MoreFamousDoctorsPresenter extends BasePresenter<MoreFamousDoctorsView> {

    public MoreFamousDoctorsPresenter(Context context) {
        super(context);
    }

    public void loadDoctors() {
        // The null argument matches DepartmentPresenter, so both screens ask for the same doctors.
        ApiCall.ali(ExclusiveApi.api().loadDoctors(null), result -> {
            if (getView() != null) getView().showDoctors(result.getData());
        });
    }

    public void loadDepartments() {
        // The departments come back in the same AcupointHealthInfo element type as the doctors.
        ApiCall.ali(ExclusiveApi.api().loadDepartments(), result -> {
            if (getView() != null) getView().showDepartments(result.getData());
        });
    }
}
