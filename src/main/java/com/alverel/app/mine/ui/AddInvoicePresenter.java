package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The add-invoice page's save: the page hands over none of its fields, so there is nothing to send.
 */
public class AddInvoicePresenter extends BasePresenter<AddInvoiceView> {

    public AddInvoicePresenter(Context context) {
        super(context);
    }

    /** The page passes no invoice fields, so nothing is sent. */
    public void saveInvoice() {
    }
}
