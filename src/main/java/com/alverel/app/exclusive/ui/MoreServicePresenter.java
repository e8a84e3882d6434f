/*
 * Two independent loads for the service screen: the classification names as strings and the
 * services, each passed to its own view method on success.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads the service classifications and the services.
 */
public class MoreServicePresenter extends BasePresenter<MoreServiceView> {

    public MoreServicePresenter(Context context) {
        super(context);
    }

    public void loadClassifications() {
        ApiCall.ali(ExclusiveApi.api().loadServiceClassifications(), result -> {
            if (getView() != null) getView().showClassifications(result.getData());
        });
    }

    public void loadServices() {
        // No classification is sent, and any filtering by classification is not done here.
        ApiCall.ali(ExclusiveApi.api().loadServices(), result -> {
            if (getView() != null) getView().showServices(result.getData());
        });
    }
}
