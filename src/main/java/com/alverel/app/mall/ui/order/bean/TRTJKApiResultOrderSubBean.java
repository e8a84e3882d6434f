/*
 * Holds one split portion of an order and passes it between Android components as a Parcelable.
 * The portion carries its own item list, delivery mode, recipient, self-pickup details, freight
 * text, invoice flag and delivering merchant. writeToParcel and the Parcel constructor must walk
 * the fields in the same order with matching types, because a Parcel stores values by position,
 * not by name. CREATOR is how the framework reaches that constructor. The item list travels twice:
 * once typed at the front and once as a generic list at the end.
 */
package com.alverel.app.mall.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description 订单拆单投递
 */
public class TRTJKApiResultOrderSubBean implements Parcelable {

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<TRTJKApiResultOrderSubBean> CREATOR = new Creator<TRTJKApiResultOrderSubBean>() {
        @Override
        public TRTJKApiResultOrderSubBean createFromParcel(Parcel source) {
            return new TRTJKApiResultOrderSubBean(source);
        }

        @Override
        public TRTJKApiResultOrderSubBean[] newArray(int size) {
            return new TRTJKApiResultOrderSubBean[size];
        }
    };
    private List<TRTJKApiResultOrderItemBean> orderItemVoList;
    private String distributeType;
    private String receiveName;
    private int id;
    private String transportationExpenses;
    private String distributeName;
    private String selfFetchCheckCode;
    private int invoicePrinted;
    private String version;
    private String deliveryMerchantNo;
    private String deliveryMerchantName;
    private String selfFetchAddress;

    /**
     * This is the only constructor, so every instance, including one of a subclass, is built from
     * a Parcel.
     */
    protected TRTJKApiResultOrderSubBean(Parcel in) {
        // Consumes the typed copy that writeTypedList wrote first. It must stay first so the
        // string and int reads after it line up.
        this.orderItemVoList = in.createTypedArrayList(TRTJKApiResultOrderItemBean.CREATOR);
        this.distributeType = in.readString();
        this.receiveName = in.readString();
        this.id = in.readInt();
        this.transportationExpenses = in.readString();
        this.distributeName = in.readString();
        this.selfFetchCheckCode = in.readString();
        this.invoicePrinted = in.readInt();
        this.version = in.readString();
        this.deliveryMerchantNo = in.readString();
        this.deliveryMerchantName = in.readString();
        this.selfFetchAddress = in.readString();
        // Consumes the generic copy that writeList wrote last and replaces the list read above, so
        // after unparcelling the field holds this second copy. Dropping this read or its matching
        // write leaves the two sides out of step.
        this.orderItemVoList = in.readArrayList(TRTJKApiResultOrderItemBean.class.getClassLoader());
    }

    public List<TRTJKApiResultOrderItemBean> getOrderItemVoList() {
        return orderItemVoList;
    }

    public void setOrderItemVoList(List<TRTJKApiResultOrderItemBean> orderItemVoList) {
        this.orderItemVoList = orderItemVoList;
    }

    public String getDistributeType() {
        return distributeType;
    }

    public void setDistributeType(String distributeType) {
        this.distributeType = distributeType;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTransportationExpenses() {
        return transportationExpenses;
    }

    public void setTransportationExpenses(String transportationExpenses) {
        this.transportationExpenses = transportationExpenses;
    }

    public String getDistributeName() {
        return distributeName;
    }

    public void setDistributeName(String distributeName) {
        this.distributeName = distributeName;
    }

    public String getSelfFetchCheckCode() {
        return selfFetchCheckCode;
    }

    public void setSelfFetchCheckCode(String selfFetchCheckCode) {
        this.selfFetchCheckCode = selfFetchCheckCode;
    }

    public int getInvoicePrinted() {
        return invoicePrinted;
    }

    public void setInvoicePrinted(int invoicePrinted) {
        this.invoicePrinted = invoicePrinted;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeliveryMerchantNo() {
        return deliveryMerchantNo;
    }

    public void setDeliveryMerchantNo(String deliveryMerchantNo) {
        this.deliveryMerchantNo = deliveryMerchantNo;
    }

    public String getDeliveryMerchantName() {
        return deliveryMerchantName;
    }

    public void setDeliveryMerchantName(String deliveryMerchantName) {
        this.deliveryMerchantName = deliveryMerchantName;
    }

    public String getSelfFetchAddress() {
        return selfFetchAddress;
    }

    public void setSelfFetchAddress(String selfFetchAddress) {
        this.selfFetchAddress = selfFetchAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeTypedList so createTypedArrayList can rebuild each item through the
        // item bean's CREATOR. A null list is written as a marker and comes back null.
        dest.writeTypedList(this.orderItemVoList);
        dest.writeString(this.distributeType);
        dest.writeString(this.receiveName);
        dest.writeInt(this.id);
        dest.writeString(this.transportationExpenses);
        dest.writeString(this.distributeName);
        dest.writeString(this.selfFetchCheckCode);
        dest.writeInt(this.invoicePrinted);
        dest.writeString(this.version);
        dest.writeString(this.deliveryMerchantNo);
        dest.writeString(this.deliveryMerchantName);
        dest.writeString(this.selfFetchAddress);
        // Second copy of the same list. writeList records each element with its class, so
        // readArrayList can rebuild it with the item bean's class loader.
        dest.writeList(this.orderItemVoList);
    }
}
