package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads the Chinese medicine reading of a constitution (the first one when none is set).
 */
public class ChineseMedicineReadingPresenter extends BasePresenter<ChineseMedicineReadingView> {

    public ChineseMedicineReadingPresenter(Context context) {
        super(context);
    }

    public void requestReadingInfo(int physiqueId) {
        ApiCall.ali(ExclusiveApi.api().loadReading(physiqueId > 0 ? physiqueId : 1), result -> {
            if (getView() != null) getView().showReadingInfo(result);
        });
    }
}
