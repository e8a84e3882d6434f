package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveRequest;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Loads the famous doctors and the departments.
 */
public class MoreFamousDoctorsPresenter extends BasePresenter<MoreFamousDoctorsView> {

    public MoreFamousDoctorsPresenter(Context context) {
        super(context);
    }

    public void loadDoctors() {
        ExclusiveRequest.callAliList(ExclusiveRequest.api().loadDoctors(null), result -> {
            if (getView() != null) getView().showDoctors(result.getData());
        });
    }

    public void loadDepartments() {
        ExclusiveRequest.callAliList(ExclusiveRequest.api().loadDepartments(), result -> {
            if (getView() != null) getView().showDepartments(result.getData());
        });
    }
}
