package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The reader renders the saved PDF itself.
 */
public class ReadReportPresenter extends BasePresenter<ReadReportView> {

    public ReadReportPresenter(Context context) {
        super(context);
    }
}
