/*
 * Requests the constitution list and hands its bare data list to the page shown when there is no
 * regimen.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;

import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads the nine constitutions for the page without a regimen.
 */
public class ExclusivePresenter extends BasePresenter<ExclusiveView> {

    public ExclusivePresenter(Context context) {
        super(context);
    }

    public void loadNineCorporeityList() {
        // This is the same loadPhysiques request as NineCorporeityPresenter, but without a failure
        // handler, so a failed load calls nothing on the view.
        ApiCall.ali(ExclusiveApi.api().loadPhysiques(), result -> {
            if (getView() != null) getView().showNoExclusiveList(result.getData());
        });
    }
}
