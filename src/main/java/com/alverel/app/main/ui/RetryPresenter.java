/*
 * Presenter whose package-private onPageReset asks the attached RetryView to retry, and does
 * nothing when no view is attached.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class RetryPresenter extends BasePresenter<RetryView> {
    public RetryPresenter(Context context) {
        super(context);
    }

    void onPageReset() {
        if (getView() == null) {
            return;
        }

        getView().onRetry();
    }
}
