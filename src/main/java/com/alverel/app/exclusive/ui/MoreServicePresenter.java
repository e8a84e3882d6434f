package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveRequest;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Loads the service classifications and the services.
 */
public class MoreServicePresenter extends BasePresenter<MoreServiceView> {

    public MoreServicePresenter(Context context) {
        super(context);
    }

    public void loadClassifications() {
        ExclusiveRequest.callAliList(ExclusiveRequest.api().loadServiceClassifications(), result -> {
            if (getView() != null) getView().showClassifications(result.getData());
        });
    }

    public void loadServices() {
        ExclusiveRequest.callAliList(ExclusiveRequest.api().loadServices(), result -> {
            if (getView() != null) getView().showServices(result.getData());
        });
    }
}
