/*
 * Reads the member's stored invoice title and writes edits back, each through one request whose
 * answer goes to the view. body turns an invoice into the request map and is shared with
 * VatInvoiceEditPresenter, so both send the same fields keyed by the signed-in member.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.model.VatInvoiceBean;

import java.util.Map;

/**
 * The signed-in member's VAT invoice title: shown when stored, else the add state.
 */
public class VatInvoicePresenter extends BasePresenter<VatInvoiceView> {

    public VatInvoicePresenter(Context context) {
        super(context);
    }

    public void loadInvoice() {
        if (getView() == null) return;
        ApiCall.zm(MineApi.api().getInvoice(UserUtils.getUserInfo(1)), new ApiCall.Answer<VatInvoiceBean>() {
            @Override
            public void onResult(VatInvoiceBean invoice) {
                if (getView() == null) return;
                // A null answer means nothing is stored, so the page switches to adding one.
                if (invoice == null) getView().showAddState();
                else getView().showInvoice(invoice);
            }
        });
    }

    public void saveInvoice(VatInvoiceBean invoice) {
        if (getView() == null) return;
        ApiCall.zm(MineApi.api().saveInvoice(body(invoice)), new ApiCall.Answer<VatInvoiceBean>() {
            @Override
            public void onResult(VatInvoiceBean saved) {
                if (getView() == null) return;
                getView().onSaveSuccess();
            }
        });
    }

    /** The member's invoice fields as a request body. */
    static Map<String, String> body(VatInvoiceBean invoice) {
        // memberId always comes from the signed-in user and not from the invoice; the other six
        // fields are read from the invoice's getters, so the invoice must not be null.
        return MineApi.params("memberId", UserUtils.getUserInfo(1), "invoiceTitle", invoice.getInvoiceTitle(),
                "taxpayerNumber", invoice.getTaxpayerNumber(), "registeredAddress", invoice.getRegisteredAddress(),
                "telephone", invoice.getTelephone(), "depositBank", invoice.getDepositBank(),
                "bankAccount", invoice.getBankAccount());
    }
}
