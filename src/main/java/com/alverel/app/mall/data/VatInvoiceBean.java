/*
 * Holds six saved invoice fields, all strings with getters and no setters or constructor, so
 * values arrive only by deserialising the getVatInvoice answer; any field the answer lacks stays
 * null, and readers must allow for that.
 */
package com.alverel.app.mall.data;

/**
 * The VAT invoice details the member saved before (to fill the invoice dialog).
 */
public class VatInvoiceBean {
    private String companyName;
    private String taxpayerNumber;
    private String registeredAddress;
    private String telephone;
    private String depositBank;
    private String bankAccount;

    public String getCompanyName() {
        return companyName;
    }

    public String getTaxpayerNumber() {
        return taxpayerNumber;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
