package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveRequest;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Loads the doctors for the department screen.
 */
public class DepartmentPresenter extends BasePresenter<DepartmentView> {

    public DepartmentPresenter(Context context) {
        super(context);
    }

    public void loadDoctors() {
        ExclusiveRequest.callAliList(ExclusiveRequest.api().loadDoctors(null), result -> {
            if (getView() != null) getView().showDoctors(result.getData());
        });
    }
}
