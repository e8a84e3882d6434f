package com.alverel.app.mall.ui.order.bean;

/**
 * The invoice asked for with an order: PERSONAL_INVOICE, COMPANY_INVOICE or VAT_INVOICE, its title
 * and, for a VAT invoice, the company's tax details.
 */
public class TRTJKApiOrderInvoiceBean {
    private String invoiceType;
    private String invoiceTitle;
    private String taxpayerNumber;
    private String registeredAddress;
    private String telephone;
    private String depositBank;
    private String bankAccount;

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setTaxpayerNumber(String taxpayerNumber) {
        this.taxpayerNumber = taxpayerNumber;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
