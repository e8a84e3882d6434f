/*
 * Requests the doctor list and passes the response's data list straight to the view.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads the doctors for the department screen.
 */
public class DepartmentPresenter extends BasePresenter<DepartmentView> {

    public DepartmentPresenter(Context context) {
        super(context);
    }

    public void loadDoctors() {
        // The argument is null here, as in MoreFamousDoctorsPresenter, so both screens make the
        // same request. Only a successful answer reaches the view.
        ApiCall.ali(ExclusiveApi.api().loadDoctors(null), result -> {
            if (getView() != null) getView().showDoctors(result.getData());
        });
    }
}
