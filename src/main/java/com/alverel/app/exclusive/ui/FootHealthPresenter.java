/*
 * Requests a foot health scheme for a numeric type and hands the wrapped result to the view
 * unchanged.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads a foot health scheme by its type.
 */
public class FootHealthPresenter extends BasePresenter<FootHealthView> {

    public FootHealthPresenter(Context context) {
        super(context);
    }

    public void loadFootHealthInfo(int type) {
        // The type is sent as given. There is no failure handler, so only a successful answer
        // reaches the view.
        ApiCall.ali(ExclusiveApi.api().loadFootHealth(type), result -> {
            if (getView() != null) getView().showFootHealthInfo(result);
        });
    }
}
