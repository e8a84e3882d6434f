/*
 * Shows a dialog without a title that holds a radio group of invoice types, text fields and two
 * buttons; the VAT block is visible only while the VAT radio is checked. On OK it reads every
 * field from the views into a new TRTJKInvoiceModel, so nothing is kept between openings except
 * what the views themselves hold. setVatInvoice prefills the VAT fields, and a null argument
 * leaves them unchanged. Both buttons do nothing while no listener is set.
 */
package com.alverel.app.mall.ui.order.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.mall.R;
import com.alverel.app.mall.data.VatInvoiceBean;
import com.alverel.app.mall.ui.order.model.TRTJKInvoiceModel;

/**
 * The invoice of an order: personal (a title), company (the company's name) or VAT (the company's
 * tax details, filled from the member's saved ones). Cancel (tv_cancel) and OK (tv_ok, with the
 * TRTJKInvoiceModel) go to the listener.
 */
public class InvoiceDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as a field because onClick reads the checked id when OK is tapped.
     */
    private final RadioGroup typeGroup;
    private OnViewClickListener listener;

    public InvoiceDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_order_invoice);
        typeGroup = findViewById(R.id.rg_invoice_type);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Runs on each change of the checked button, so switching away from VAT hides the
                // block again but keeps what was typed in it.
                findViewById(R.id.ll_invoice_vat).setVisibility(checkedId == R.id.rb_invoice_vat ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public void setVatInvoice(VatInvoiceBean vat) {
        if (vat == null) return;
        text(R.id.et_invoice_company, vat.getCompanyName());
        text(R.id.et_invoice_taxpayer, vat.getTaxpayerNumber());
        text(R.id.et_invoice_address, vat.getRegisteredAddress());
        text(R.id.et_invoice_phone, vat.getTelephone());
        text(R.id.et_invoice_bank, vat.getDepositBank());
        text(R.id.et_invoice_account, vat.getBankAccount());
    }

    private void text(int id, String value) {
        ((EditText) findViewById(id)).setText(value);
    }

    /**
     * Text is trimmed, so a field holding only spaces yields an empty string.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        // Cancel sends no model; the listener can tell the two buttons apart by the view's id.
        if (v.getId() == R.id.tv_cancel) {
            listener.onViewClick(v);
            return;
        }
        TRTJKInvoiceModel model = new TRTJKInvoiceModel();
        int checked = typeGroup.getCheckedRadioButtonId();
        // Maps the checked radio to 1 for company, 2 for VAT and 0 otherwise, so no checked button
        // (id -1) counts as personal.
        model.setmIType(checked == R.id.rb_invoice_company ? 1 : checked == R.id.rb_invoice_vat ? 2 : 0);
        model.setmStrHeader(text(R.id.et_invoice_header));
        // For types 0 and 1 the company name is the header text, and only VAT uses the separate
        // company field: a company invoice titled "T" gets "T" in both fields.
        model.setmStrCompany(model.getmIType() == 2 ? text(R.id.et_invoice_company) : text(R.id.et_invoice_header));
        // The VAT fields are read for every type, so users of the model must check mIType before
        // relying on them.
        model.setmStrTaxpayerNum(text(R.id.et_invoice_taxpayer));
        model.setmStrRegisterAddress(text(R.id.et_invoice_address));
        model.setmStrRegisterPhone(text(R.id.et_invoice_phone));
        model.setmStrBank(text(R.id.et_invoice_bank));
        model.setmStrBankAccount(text(R.id.et_invoice_account));
        listener.onViewClick(v, model);
    }
}
