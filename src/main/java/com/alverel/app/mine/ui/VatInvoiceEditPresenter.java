package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.VatInvoiceParm;
import com.alverel.app.mine.model.VatInvoiceBean;

import rx.functions.Action1;

public class VatInvoiceEditPresenter extends BasePresenter<VatInvoiceEditView> {

    public VatInvoiceEditPresenter(Context context) {
        super(context);
    }

    /** Stores the signed-in member's first invoice title. */
    public void addInvoice(VatInvoiceParm parm) {
        if (getView() == null) return;
        MineService.zm(MineService.api().addInvoice(VatInvoicePresenter.body(parm.getInvoiceTitle(),
                parm.getTaxpayerNumber(), parm.getRegisteredAddress(), parm.getTelephone(), parm.getDepositBank(),
                parm.getBankAccount())), this, new Action1<VatInvoiceBean>() {
            @Override
            public void call(VatInvoiceBean invoice) {
                getView().onAddSuccess();
            }
        });
    }
}
