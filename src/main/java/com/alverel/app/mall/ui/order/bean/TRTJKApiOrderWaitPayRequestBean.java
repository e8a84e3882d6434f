/*
 * Collects the fields of an order request: delivery type, shop, address, invoice choice and
 * details, and a buyer message, all stored exactly as set. It implements neither Parcelable nor
 * Serializable; toString gives a one-line text form of every field for inspection.
 */
package com.alverel.app.mall.ui.order.bean;

public class TRTJKApiOrderWaitPayRequestBean {

    private String deliverType;
    private String shopId;
    private String addressId;
    /**
     * A string flag; nothing here keeps it consistent with whether invoice is set.
     */
    private String isInvoice;
    private TRTJKApiOrderInvoiceBean invoice;
    private String buyerMessage;

    /**
     * Builds a one-line form with string fields in single quotes; a null string field prints as
     * 'null' in quotes, and invoice is rendered through its own toString, or as invoice=null.
     */
    @Override
    public String toString() {
        return "TRTJKApiOrderWaitPayRequestBean{" +
                "deliverType='" + deliverType + '\'' +
                ", shopId='" + shopId + '\'' +
                ", addressId='" + addressId + '\'' +
                ", isInvoice='" + isInvoice + '\'' +
                ", invoice=" + invoice +
                ", buyerMessage='" + buyerMessage + '\'' +
                '}';
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    /**
     * Returns the held invoice object itself, so edits made through it change this request.
     */
    public TRTJKApiOrderInvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice(TRTJKApiOrderInvoiceBean invoice) {
        this.invoice = invoice;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }
}
