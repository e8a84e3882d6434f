package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.model.VatInvoiceBean;

import java.util.Map;

import rx.functions.Action1;

/**
 * The signed-in member's VAT invoice title: shown when stored, else the add state.
 */
public class VatInvoicePresenter extends BasePresenter<VatInvoiceView> {

    public VatInvoicePresenter(Context context) {
        super(context);
    }

    public void loadInvoice() {
        if (getView() == null) return;
        MineService.zm(MineService.api().getInvoice(UserUtils.getUserInfo(1)), this, new Action1<VatInvoiceBean>() {
            @Override
            public void call(VatInvoiceBean invoice) {
                if (invoice == null) getView().showAddState();
                else getView().showInvoice(invoice);
            }
        }, new Action1<String>() {
            @Override
            public void call(String message) {
                getView().showMessage(message != null ? message : "网络异常");
            }
        });
    }

    public void saveInvoice(VatInvoiceBean invoice) {
        if (getView() == null) return;
        MineService.zm(MineService.api().saveInvoice(body(invoice.getInvoiceTitle(), invoice.getTaxpayerNumber(),
                invoice.getRegisteredAddress(), invoice.getTelephone(), invoice.getDepositBank(),
                invoice.getBankAccount())), this, new Action1<VatInvoiceBean>() {
            @Override
            public void call(VatInvoiceBean saved) {
                getView().onSaveSuccess();
            }
        }, new Action1<String>() {
            @Override
            public void call(String message) {
                getView().showMessage(message != null ? message : "网络异常");
            }
        });
    }

    /** The member's invoice fields as a request body. */
    static Map<String, String> body(String title, String taxpayerNumber, String registeredAddress,
                                    String telephone, String depositBank, String bankAccount) {
        return MineService.params("memberId", UserUtils.getUserInfo(1), "invoiceTitle", title,
                "taxpayerNumber", taxpayerNumber, "registeredAddress", registeredAddress, "telephone", telephone,
                "depositBank", depositBank, "bankAccount", bankAccount);
    }
}
