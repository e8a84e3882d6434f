package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.model.VatInvoiceBean;

public interface VatInvoiceView extends BaseView {

    void showMessage(String message);

    /** No invoice title is stored yet: offer to add one. */
    void showAddState();

    void showInvoice(VatInvoiceBean invoice);

    void onSaveSuccess();
}
