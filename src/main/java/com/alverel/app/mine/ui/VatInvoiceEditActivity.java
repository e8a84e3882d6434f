/*
 * Collects the six VAT invoice fields for a new invoice and submits them through the presenter's
 * addInvoice. The save button in the toolbar is set up in initView and is the only click source.
 * The click checks the fields in a fixed order and stops at the first empty one. On success,
 * onAddSuccess sets RESULT_OK and finishes, which tells VatInvoiceActivity to reload.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.VatInvoiceParm;

/**
 * 编辑发票信息
 */
public class VatInvoiceEditActivity extends AbsMvpActivity implements VatInvoiceEditView{

    TextView titleView;
    Toolbar toolbar;
    TextView saveButton;

    EditText companyNameEdit;
    EditText taxNumberEdit;
    EditText registerAddressEdit;
    EditText registerPhoneEdit;
    EditText bankEdit;
    EditText bankAccountEdit;

    /**
     * Created fresh in initView. Valid fields are written into it one by one during onClick, and
     * it is sent whole once all six pass.
     */
    VatInvoiceParm invoiceParm;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected VatInvoiceEditPresenter newPresenter(Context context) {
        return new VatInvoiceEditPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_vat_invoice_edit;
    }


    @Override
    public void onClick(View v) {
        // Fields are checked in screen order: company name, tax number, address, phone, bank,
        // account. Each value is trimmed, then either written into invoiceParm or, if empty,
        // reported with its own toast, which ends the check. For example, filling the first two
        // fields but leaving the address blank stores the name and tax number, then shows the
        // address toast and makes no request.
        if(R.id.tv_right == v.getId()){
        if(StringUtils.isEmpty(companyNameEdit.getText().toString().trim())){
            ToastUtils.show("请输入公司名称");
        } else {
            invoiceParm.setInvoiceTitle(companyNameEdit.getText().toString().trim());
            if(StringUtils.isEmpty(taxNumberEdit.getText().toString().trim())){
                ToastUtils.show("请输入纳税税号");
            } else {
                invoiceParm.setTaxpayerNumber(taxNumberEdit.getText().toString().trim());
                if(StringUtils.isEmpty(registerAddressEdit.getText().toString().trim())){
                    ToastUtils.show("请输入注册地址");
                } else {
                    invoiceParm.setRegisteredAddress(registerAddressEdit.getText().toString().trim());
                    if(StringUtils.isEmpty(registerPhoneEdit.getText().toString().trim())){
                        ToastUtils.show("请输入注册电话");
                    } else {
                        invoiceParm.setTelephone(registerPhoneEdit.getText().toString().trim());
                        if(StringUtils.isEmpty(bankEdit.getText().toString().trim())){
                            ToastUtils.show("请输入开户银行");
                        } else {
                            invoiceParm.setDepositBank(bankEdit.getText().toString().trim());
                            if(StringUtils.isEmpty(bankAccountEdit.getText().toString().trim())){
                                ToastUtils.show("请输入开户银行账号");
                            } else {
                                invoiceParm.setBankAccount(bankAccountEdit.getText().toString().trim());
                                ((VatInvoiceEditPresenter) getPresenter()).addInvoice(invoiceParm);
                            }
                        }
                    }
                }
            }
        }
        }
    }

    @Override
    protected void initView() {
        // A new parameter object for each screen instance, so values from an earlier failed
        // attempt on this screen stay in it until overwritten by the next save.
        invoiceParm = new VatInvoiceParm();
        saveButton = findViewById(R.id.tv_right);

        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true,true,1);
        setTitle(R.string.mine_vat_invoice_info);
        companyNameEdit = findViewById(R.id.edt_company_name);
        taxNumberEdit = findViewById(R.id.edt_rax_num);
        registerAddressEdit = findViewById(R.id.edt_register_address);
        registerPhoneEdit = findViewById(R.id.edt_register_phone);
        bankEdit = findViewById(R.id.edt_bank);
        bankAccountEdit = findViewById(R.id.edt_bank_account);

        // The shared toolbar's right text view is turned into the save button here, with its
        // label, colour and this activity as the click listener. This is why initListener has
        // nothing to register.
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(R.string.mine_save);
        saveButton.setTextColor(ContextCompat.getColor(this,R.color.mine_color_CF995F));
        saveButton.setOnClickListener(this);


    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onAddSuccess() {
        ToastUtils.show("增加成功");
        // RESULT_OK is the signal VatInvoiceActivity checks before reloading. Finishing without
        // it, for example by pressing Back, leaves the list screen as it was.
        setResult(RESULT_OK);
        finish();
    }
}
