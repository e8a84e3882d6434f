/*
 * Collects six invoice details from input fields and sends them to its presenter for saving.
 * initView binds the fields and turns the toolbar's right-hand text into a save action with this
 * activity as its listener. A tap on it builds a VatInvoiceParm from the trimmed texts and calls
 * saveInvoice, and onSaveSuccess closes the screen when it is called.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.VatInvoiceParm;

public class AddInvoiceActivity extends AbsMvpActivity implements AddInvoiceView {

    Toolbar toolbar;
    TextView toolbarTitle;

    private EditText etCompanyName;
    private EditText etNumber;
    private EditText etRegisterAddress;
    private EditText etRegisterPhone;
    private EditText etBank;
    private EditText etAccount;

    @NonNull
    @Override
    protected BasePresenter createPresenter(final Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected AddInvoicePresenter newPresenter(final Context context) {
        return new AddInvoicePresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, toolbarTitle, true);
        setTitle(R.string.setting);

        etCompanyName = findViewById(R.id.edt_company_name);
        etNumber = findViewById(R.id.edt_number);
        etRegisterAddress = findViewById(R.id.edt_register_address);
        etRegisterPhone = findViewById(R.id.edt_register_phone);
        etBank = findViewById(R.id.edt_bank);
        etAccount = findViewById(R.id.edt_account);

        findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_right)).setTextColor(getResources().getColor(R.color.mine_normal_D99436));
        ((TextView) findViewById(R.id.tv_right)).setText(getResources().getString(R.string.save));
        // The listener is attached only after all six fields are bound, so onClick never reads an
        // unbound field.
        findViewById(R.id.tv_right).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onClick(final View view) {
        // Only taps on tv_right are handled; the six input fields are passed as they are.
        if (view.getId() == R.id.tv_right) {//保存
            // Each value is trimmed, so "  ABC 123 " becomes "ABC 123"; an empty or all-space
            // field yields an empty string, and nothing here checks for blanks before saveInvoice
            // is called.
            VatInvoiceParm parm = new VatInvoiceParm();
            parm.setInvoiceTitle(etCompanyName.getText().toString().trim());
            parm.setTaxpayerNumber(etNumber.getText().toString().trim());
            parm.setRegisteredAddress(etRegisterAddress.getText().toString().trim());
            parm.setTelephone(etRegisterPhone.getText().toString().trim());
            parm.setDepositBank(etBank.getText().toString().trim());
            parm.setBankAccount(etAccount.getText().toString().trim());
            ((AddInvoicePresenter) getPresenter()).saveInvoice(parm);
        }
    }

    @Override
    public void onSaveSuccess() {
        // Ends this screen and discards the form once saving is reported as done.
        finish();
    }

}
