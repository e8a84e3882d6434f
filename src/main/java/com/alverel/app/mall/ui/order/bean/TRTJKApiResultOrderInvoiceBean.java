/*
 * Holds the billing record for one invoice: numbers, amounts, company and bank details, recipient
 * contact data, status codes and free-text remarks. It is a plain mutable holder with getter and
 * setter pairs and no logic, and it does no parceling, validation or conversion. Type, billing
 * type, billing status and head type are int codes whose meanings are not defined in this class.
 * invoiceTypeName carries a separate text name that nothing keeps in step with invoiceType.
 */
package com.alverel.app.mall.ui.order.bean;

// 开票详情
public class TRTJKApiResultOrderInvoiceBean {

    /**
     * Primitive int fields start at 0, so for id, the amount or any int code an unset value reads
     * the same as a real 0.
     */
    private int id;
    private String invoiceNo;
    /**
     * An int holds only whole numbers, so an amount like 99.5 cannot be stored without rounding;
     * the unit is not fixed here.
     */
    private int invoiceAmount;
    private String invoiceContent;
    private int invoiceType;
    private String invoiceCompany;
    private String invoiceBankAccount;
    /**
     * Tax number, bank account and telephone values are Strings, so leading zeros and separators
     * survive unchanged; nothing checks their length or format.
     */
    private String invoiceTaxNo;
    /**
     * invoiceBillingDate and createTime are kept as text, so ordering or comparing them needs
     * parsing by the caller.
     */
    private String invoiceBillingDate;
    private String invoiceHead;
    private String invoiceDrawerName;
    private String invoiceSellerName;
    private int invoiceBillingType;
    private String invoiceBankName;
    private String invoiceAdditionInfo;
    private String invoiceTelephone;
    private String invoiceCashier;
    private String invoiceAddress;
    /**
     * Same names as the recipient fields on TRTJKApiResultOrderBean, but nothing here copies or
     * syncs them, so each bean holds its own values.
     */
    private String recipientsName;
    private String recipientsTelephone;
    private String recipientsAddress;
    private String createTime;
    private int invoiceBillingStatus;
    private String recipientsEmail;
    private String invoiceRemarks;
    private int invoiceHeadType;
    private String invoiceTypeName;
    private String recipientsRemarks;
    /**
     * voidReason is free text with no link to invoiceBillingStatus, so setting one does not change
     * the other.
     */
    private String voidReason;
    private String invoiceTaxpayer;

    public String getVoidReason() {
        return voidReason;
    }

    public void setVoidReason(String voidReason) {
        this.voidReason = voidReason;
    }

    public String getInvoiceRemarks() {
        return invoiceRemarks;
    }

    public void setInvoiceRemarks(String invoiceRemarks) {
        this.invoiceRemarks = invoiceRemarks;
    }

    public String getRecipientsTelephone() {
        return recipientsTelephone;
    }

    public void setRecipientsTelephone(String recipientsTelephone) {
        this.recipientsTelephone = recipientsTelephone;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    /**
     * Returns the stored int unchanged, with no scaling to decimal units.
     */
    public int getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(int invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceCompany() {
        return invoiceCompany;
    }

    public void setInvoiceCompany(String invoiceCompany) {
        this.invoiceCompany = invoiceCompany;
    }

    public String getInvoiceBillingDate() {
        return invoiceBillingDate;
    }

    public void setInvoiceBillingDate(String invoiceBillingDate) {
        this.invoiceBillingDate = invoiceBillingDate;
    }

    /**
     * Returns the raw int code; invoiceTypeName is a separate text field and is not derived from
     * this value.
     */
    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceBankAccount() {
        return invoiceBankAccount;
    }

    public void setInvoiceBankAccount(String invoiceBankAccount) {
        this.invoiceBankAccount = invoiceBankAccount;
    }

    public String getInvoiceTaxNo() {
        return invoiceTaxNo;
    }

    public void setInvoiceTaxNo(String invoiceTaxNo) {
        this.invoiceTaxNo = invoiceTaxNo;
    }

    public String getInvoiceSellerName() {
        return invoiceSellerName;
    }

    public void setInvoiceSellerName(String invoiceSellerName) {
        this.invoiceSellerName = invoiceSellerName;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public int getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public void setInvoiceBillingType(int invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
    }

    public String getInvoiceDrawerName() {
        return invoiceDrawerName;
    }

    public void setInvoiceDrawerName(String invoiceDrawerName) {
        this.invoiceDrawerName = invoiceDrawerName;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getInvoiceAdditionInfo() {
        return invoiceAdditionInfo;
    }

    public void setInvoiceAdditionInfo(String invoiceAdditionInfo) {
        this.invoiceAdditionInfo = invoiceAdditionInfo;
    }

    public int getInvoiceHeadType() {
        return invoiceHeadType;
    }

    public void setInvoiceHeadType(int invoiceHeadType) {
        this.invoiceHeadType = invoiceHeadType;
    }

    public String getInvoiceBankName() {
        return invoiceBankName;
    }

    public void setInvoiceBankName(String invoiceBankName) {
        this.invoiceBankName = invoiceBankName;
    }

    /**
     * Raw int status with no enumeration in this class, so any int, including a negative one, can
     * be set.
     */
    public int getInvoiceBillingStatus() {
        return invoiceBillingStatus;
    }

    public void setInvoiceBillingStatus(int invoiceBillingStatus) {
        this.invoiceBillingStatus = invoiceBillingStatus;
    }

    public String getInvoiceTelephone() {
        return invoiceTelephone;
    }

    public void setInvoiceTelephone(String invoiceTelephone) {
        this.invoiceTelephone = invoiceTelephone;
    }

    public String getInvoiceCashier() {
        return invoiceCashier;
    }

    public void setInvoiceCashier(String invoiceCashier) {
        this.invoiceCashier = invoiceCashier;
    }

    public String getRecipientsAddress() {
        return recipientsAddress;
    }

    public void setRecipientsAddress(String recipientsAddress) {
        this.recipientsAddress = recipientsAddress;
    }

    public String getInvoiceTaxpayer() {
        return invoiceTaxpayer;
    }

    public void setInvoiceTaxpayer(String invoiceTaxpayer) {
        this.invoiceTaxpayer = invoiceTaxpayer;
    }

    public String getRecipientsRemarks() {
        return recipientsRemarks;
    }

    public void setRecipientsRemarks(String recipientsRemarks) {
        this.recipientsRemarks = recipientsRemarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecipientsName() {
        return recipientsName;
    }

    public void setRecipientsName(String recipientsName) {
        this.recipientsName = recipientsName;
    }

    /**
     * recipientsEmail is stored without format validation and stays null until set.
     */
    public String getRecipientsEmail() {
        return recipientsEmail;
    }

    public void setRecipientsEmail(String recipientsEmail) {
        this.recipientsEmail = recipientsEmail;
    }
}
