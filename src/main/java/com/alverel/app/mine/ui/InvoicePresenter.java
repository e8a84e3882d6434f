package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The invoice page asks nothing of the server.
 */
public class InvoicePresenter extends BasePresenter<InvoiceView> {

    public InvoicePresenter(Context context) {
        super(context);
    }
}
