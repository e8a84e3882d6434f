/*
 * Shows and saves the user's VAT invoice details. initData sets up the toolbar and asks the
 * presenter to load the invoice. The presenter answers with either showAddState, when there is
 * nothing to show, or showInvoice, which fills six text fields and keeps the bean. Tapping add
 * opens VatInvoiceEditActivity with request code 100, and a RESULT_OK return reloads the invoice.
 * Save copies the field text back into the kept bean and hands it to the presenter, and
 * onSaveSuccess closes the screen.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.model.VatInvoiceBean;

/**
 * 增值税发票
 */
public class VatInvoiceActivity extends AbsMvpActivity implements VatInvoiceView {


    private TextView titleView;
    private Toolbar toolbar;
    private TextView saveButton;
    private LinearLayout dataLayout;
    private EditText companyNameEdit;
    private EditText taxNumberEdit;
    private EditText registerAddressEdit;
    private EditText registerPhoneEdit;
    private EditText bankEdit;
    private EditText bankAccountEdit;
    private LinearLayout addLayout;

    /**
     * Set only by showInvoice. submitInvoice writes into this same object, so Save relies on an
     * invoice having been shown first, and showAddState hides the save button.
     */
    private VatInvoiceBean invoice;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected VatInvoicePresenter newPresenter(Context context) {
        return new VatInvoicePresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_vat_invoice;
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_right){
            //保存
            submitInvoice();
        } else if(v.getId() == R.id.ll_invoice_add){
            //点击增加
            Intent intent = new Intent(this, VatInvoiceEditActivity.class);
            // The request code 100 must match the case in onActivityResult, or the reload after
            // adding will not happen.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Field text is copied as typed, without trimming or empty checks, into the bean from
     * showInvoice. That bean is then passed to saveInvoice, so values the fields do not cover keep
     * what was loaded.
     */
    private void submitInvoice(){
        String name = companyNameEdit.getText().toString();
        String taxpayerNumber = taxNumberEdit.getText().toString();
        String registeredAddress = registerAddressEdit.getText().toString();
        String telephone = registerPhoneEdit.getText().toString();
        String deposit = bankEdit.getText().toString();
        String bankAccount = bankAccountEdit.getText().toString();
        invoice.setInvoiceTitle(name);
        invoice.setTaxpayerNumber(taxpayerNumber);
        invoice.setRegisteredAddress(registeredAddress);
        invoice.setTelephone(telephone);
        invoice.setDepositBank(deposit);
        invoice.setBankAccount(bankAccount);
        ((VatInvoicePresenter) getPresenter()).saveInvoice(invoice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 100 reloads. VatInvoiceEditActivity sets that
        // result only after its add succeeds, so backing out of the edit screen changes nothing.
        if(resultCode == RESULT_OK){
            switch(requestCode){
                case 100:
                    ((VatInvoicePresenter) getPresenter()).loadInvoice();
                    break;
            }

        }
    }

    @Override
    protected void initView() {
        // initView only looks up views. The toolbar and title are configured in initData, which
        // uses the toolbar and titleView found here.
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        saveButton = findViewById(R.id.tv_right);
        dataLayout = findViewById(R.id.ll_vat_invoice_data);
        companyNameEdit = findViewById(R.id.edt_company_name);
        taxNumberEdit = findViewById(R.id.edt_rax_num);
        registerAddressEdit = findViewById(R.id.edt_register_address);
        registerPhoneEdit = findViewById(R.id.edt_register_phone);
        bankEdit = findViewById(R.id.edt_bank);
        bankAccountEdit = findViewById(R.id.edt_bank_account);
        addLayout = findViewById(R.id.ll_invoice_add);


    }

    @Override
    protected void initData() {
        setupToolbar(toolbar, titleView, true,true,1);
        setTitle(R.string.mine_vat_invoice);
        // The save label is set in code, while the add-success screen takes its label from a
        // string resource.
        saveButton.setText("保存");
        ((VatInvoicePresenter) getPresenter()).loadInvoice();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

        saveButton.setOnClickListener(this);
        addLayout.setOnClickListener(this);

    }


    @Override
    public void showMessage(String s) {
        ToastUtils.show(s);
    }

    /**
     * With no invoice on record, only the add row is visible. Hiding saveButton also keeps
     * submitInvoice from being reached.
     */
    @Override
    public void showAddState() {
        saveButton.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        addLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Save and data become visible and the add row is hidden. The bean is kept so that a later
     * save updates it.
     */
    @Override
    public void showInvoice(VatInvoiceBean bean) {
        saveButton.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.VISIBLE);
        addLayout.setVisibility(View.GONE);
        invoice = bean;
        companyNameEdit.setText(invoice.getInvoiceTitle());
        taxNumberEdit.setText(invoice.getTaxpayerNumber());
        registerAddressEdit.setText(invoice.getRegisteredAddress());
        registerPhoneEdit.setText(invoice.getTelephone());
        bankEdit.setText(invoice.getDepositBank());
        bankAccountEdit.setText(invoice.getBankAccount());
    }

    /**
     * The toast is shown before finish, so it stays visible after the screen closes.
     */
    @Override
    public void onSaveSuccess() {
        showMessage("保存成功");
        finish();
    }


}
