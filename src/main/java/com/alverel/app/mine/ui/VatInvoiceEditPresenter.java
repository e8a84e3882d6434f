/*
 * Sends a new invoice title to the server and tells the view once it has been accepted;
 * VatInvoicePresenter.body builds the request body.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.VatInvoiceParm;
import com.alverel.app.mine.model.VatInvoiceBean;

public class VatInvoiceEditPresenter extends BasePresenter<VatInvoiceEditView> {

    public VatInvoiceEditPresenter(Context context) {
        super(context);
    }

    /** Stores the signed-in member's first invoice title. */
    public void addInvoice(VatInvoiceParm parm) {
        if (getView() == null) return;
        ApiCall.zm(MineApi.api().addInvoice(VatInvoicePresenter.body(parm)), new ApiCall.Answer<VatInvoiceBean>() {
            @Override
            public void onResult(VatInvoiceBean invoice) {
                // The view may have been detached before the answer came.
                if (getView() == null) return;
                getView().onAddSuccess();
            }
        });
    }
}
