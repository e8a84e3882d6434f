/*
 * Sends the title that the add-invoice page built to the invoice API. It reuses
 * VatInvoicePresenter.body to turn the title into the request body, and it tells the view once the
 * server answers with the stored title.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.VatInvoiceParm;
import com.alverel.app.mine.model.VatInvoiceBean;

/**
 * The add-invoice page's save: the six fields the page hands over become the member's invoice title.
 */
public class AddInvoicePresenter extends BasePresenter<AddInvoiceView> {

    public AddInvoicePresenter(Context context) {
        super(context);
    }

    public void saveInvoice(VatInvoiceParm parm) {
        // Returns without sending anything when no view is attached.
        if (getView() == null) return;
        ApiCall.zm(MineApi.api().addInvoice(VatInvoicePresenter.body(parm)), new ApiCall.Answer<VatInvoiceBean>() {
            @Override
            public void onResult(VatInvoiceBean invoice) {
                // Checked again because the view can be detached while the call runs; the answer
                // is then dropped.
                if (getView() == null) return;
                getView().onSaveSuccess();
            }
        });
    }
}
