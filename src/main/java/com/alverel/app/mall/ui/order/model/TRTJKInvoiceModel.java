/*
 * Carries the invoice choices from InvoiceDialog to the order screen as a plain mutable holder.
 * mIType decides which strings matter: the header serves personal and company invoices, while the
 * company name and the five VAT fields serve type 2. Nothing is checked here, so any field may be
 * null or empty when it was never set.
 */
package com.alverel.app.mall.ui.order.model;

/**
 * What the invoice dialog collected: type 0 personal, 1 company, 2 VAT; the title (header) or the
 * company's name, and the VAT details.
 */
public class TRTJKInvoiceModel {
    /**
     * Holds 0, 1 or 2, as InvoiceDialog maps its radio buttons; a model that was never set reads
     * 0, the personal type.
     */
    private int mIType;
    private String mStrHeader;
    /**
     * InvoiceDialog fills this from the header for types 0 and 1 and from the VAT company field
     * for type 2, so it always holds the name to print on the invoice.
     */
    private String mStrCompany;
    private String mStrTaxpayerNum;
    private String mStrRegisterAddress;
    private String mStrRegisterPhone;
    private String mStrBank;
    private String mStrBankAccount;

    public int getmIType() {
        return mIType;
    }

    public void setmIType(int mIType) {
        this.mIType = mIType;
    }

    public String getmStrHeader() {
        return mStrHeader;
    }

    public void setmStrHeader(String mStrHeader) {
        this.mStrHeader = mStrHeader;
    }

    public String getmStrCompany() {
        return mStrCompany;
    }

    public void setmStrCompany(String mStrCompany) {
        this.mStrCompany = mStrCompany;
    }

    public String getmStrTaxpayerNum() {
        return mStrTaxpayerNum;
    }

    public void setmStrTaxpayerNum(String mStrTaxpayerNum) {
        this.mStrTaxpayerNum = mStrTaxpayerNum;
    }

    public String getmStrRegisterAddress() {
        return mStrRegisterAddress;
    }

    public void setmStrRegisterAddress(String mStrRegisterAddress) {
        this.mStrRegisterAddress = mStrRegisterAddress;
    }

    public String getmStrRegisterPhone() {
        return mStrRegisterPhone;
    }

    public void setmStrRegisterPhone(String mStrRegisterPhone) {
        this.mStrRegisterPhone = mStrRegisterPhone;
    }

    public String getmStrBank() {
        return mStrBank;
    }

    public void setmStrBank(String mStrBank) {
        this.mStrBank = mStrBank;
    }

    public String getmStrBankAccount() {
        return mStrBankAccount;
    }

    public void setmStrBankAccount(String mStrBankAccount) {
        this.mStrBankAccount = mStrBankAccount;
    }
}
