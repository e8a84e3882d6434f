/*
 * Carries one order's header, totals, cancel info, recipient details and sub-item list, and can
 * travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order and the Parcel constructor reads them back in exactly that order, which is not the order
 * in which the fields are declared. CREATOR is the entry point the platform uses to rebuild
 * instances. Adding, removing or retyping a field requires the same change at the same position in
 * both methods, or every later field is read from the wrong bytes.
 */
package com.alverel.app.mall.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TRTJKApiResultOrderBean implements Parcelable {

    private int id;
    private String reviewStatus;
    private String deliveryName;
    private String statusCode;
    private String status;
    /**
     * Stored as a double while transportPriceTotal is an int, so the two totals do not share a
     * type; adding them promotes the int to double.
     */
    private double payAmountTotal;
    private String cancelReasonCode;
    private String cancelReasonName;
    private String orderChannelName;
    private String selectPayTypeName;

    private int transportPriceTotal;//总运费
    private String deliveryType; //交付类型
    private String orderSource; // 来源
    private String isDeliveryConfirm; //发货状态


    /**
     * The element type must be writable by Parcel.writeList, since each element is written as a
     * generic value and read back with TRTJKApiResultOrderSubBean's class loader.
     */
    private List<TRTJKApiResultOrderSubBean> orderSubVoList; //商品详情

    //收货人信息
    private String recipientsName; //收件人姓名
    private String recipientsPhone; //收件人电话
    private String recipientsAreaName;//收件人所在地区"省"+"市"+"区"
    private String recipientsAddress; //收件人详细地址
    private String recipientsMobilePhone; //收件人联系电话

    /**
     * Used by Android to rebuild instances: createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<TRTJKApiResultOrderBean> CREATOR = new Creator<TRTJKApiResultOrderBean>() {
        @Override
        public TRTJKApiResultOrderBean createFromParcel(Parcel source) {
            return new TRTJKApiResultOrderBean(source);
        }

        @Override
        public TRTJKApiResultOrderBean[] newArray(int size) {
            return new TRTJKApiResultOrderBean[size];
        }
    };

    public String getSelectPayTypeName() {
        return selectPayTypeName;
    }

    public void setSelectPayTypeName(String selectPayTypeName) {
        this.selectPayTypeName = selectPayTypeName;
    }

    /**
     * Reads values in the order writeToParcel wrote them: an int, four strings, a double, two
     * strings, an int, then ten strings and finally the list. Strings and the list come back as
     * null when null was written. This is the only declared constructor, so the class has no
     * no-argument constructor.
     */
    protected TRTJKApiResultOrderBean(Parcel in) {
        this.id = in.readInt();
        this.reviewStatus = in.readString();
        this.deliveryName = in.readString();
        this.statusCode = in.readString();
        this.status = in.readString();
        this.payAmountTotal = in.readDouble();
        this.cancelReasonCode = in.readString();
        this.orderChannelName = in.readString();
        this.transportPriceTotal = in.readInt();
        this.orderSource = in.readString();
        this.deliveryType = in.readString();
        this.isDeliveryConfirm = in.readString();
        // cancelReasonName is read here rather than next to cancelReasonCode because writeToParcel
        // writes it after isDeliveryConfirm; both sides must keep it at the same position.
        this.cancelReasonName = in.readString();
        this.recipientsName = in.readString();
        this.recipientsPhone = in.readString();
        this.recipientsAreaName = in.readString();
        this.recipientsAddress = in.readString();
        this.recipientsMobilePhone = in.readString();
        this.selectPayTypeName = in.readString();
        // readArrayList yields an ArrayList, or null if a null list was written; the class loader
        // lets elements of the sub-item type be resolved.
        this.orderSubVoList = in.readArrayList(TRTJKApiResultOrderSubBean.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getPayAmountTotal() {
        return payAmountTotal;
    }

    public void setPayAmountTotal(double payAmountTotal) {
        this.payAmountTotal = payAmountTotal;
    }

    public String getCancelReasonCode() {
        return cancelReasonCode;
    }

    public void setCancelReasonCode(String cancelReasonCode) {
        this.cancelReasonCode = cancelReasonCode;
    }


    /**
     * Returns an int, so a fractional freight amount cannot be represented; a value such as 12.5
     * would need rounding before setTransportPriceTotal.
     */
    public int getTransportPriceTotal() {
        return transportPriceTotal;
    }

    public void setTransportPriceTotal(int transportPriceTotal) {
        this.transportPriceTotal = transportPriceTotal;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getIsDeliveryConfirm() {
        return isDeliveryConfirm;
    }

    public void setIsDeliveryConfirm(String isDeliveryConfirm) {
        this.isDeliveryConfirm = isDeliveryConfirm;
    }

    public String getCancelReasonName() {
        return cancelReasonName;
    }

    public void setCancelReasonName(String cancelReasonName) {
        this.cancelReasonName = cancelReasonName;
    }

    /**
     * Returns the live list reference: an ArrayList after unparceling, otherwise whatever list the
     * setter received.
     */
    public List<TRTJKApiResultOrderSubBean> getOrderSubVoList() {
        return orderSubVoList;
    }

    public void setOrderSubVoList(List<TRTJKApiResultOrderSubBean> orderSubVoList) {
        this.orderSubVoList = orderSubVoList;
    }

    public String getOrderChannelName() {
        return orderChannelName;
    }

    public void setOrderChannelName(String orderChannelName) {
        this.orderChannelName = orderChannelName;
    }

    public String getRecipientsName() {
        return recipientsName;
    }

    public void setRecipientsName(String recipientsName) {
        this.recipientsName = recipientsName;
    }

    public String getRecipientsPhone() {
        return recipientsPhone;
    }

    public void setRecipientsPhone(String recipientsPhone) {
        this.recipientsPhone = recipientsPhone;
    }

    public String getRecipientsAreaName() {
        return recipientsAreaName;
    }

    public void setRecipientsAreaName(String recipientsAreaName) {
        this.recipientsAreaName = recipientsAreaName;
    }

    public String getRecipientsAddress() {
        return recipientsAddress;
    }

    public void setRecipientsAddress(String recipientsAddress) {
        this.recipientsAddress = recipientsAddress;
    }

    public String getRecipientsMobilePhone() {
        return recipientsMobilePhone;
    }

    public void setRecipientsMobilePhone(String recipientsMobilePhone) {
        this.recipientsMobilePhone = recipientsMobilePhone;
    }

    /**
     * Returns 0 to signal that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.reviewStatus);
        dest.writeString(this.deliveryName);
        dest.writeString(this.statusCode);
        dest.writeString(this.status);
        dest.writeDouble(this.payAmountTotal);
        dest.writeString(this.cancelReasonCode);
        dest.writeString(this.orderChannelName);
        dest.writeInt(this.transportPriceTotal);
        dest.writeString(this.orderSource);
        dest.writeString(this.deliveryType);
        dest.writeString(this.isDeliveryConfirm);
        dest.writeString(this.cancelReasonName);
        dest.writeString(this.recipientsName);
        dest.writeString(this.recipientsPhone);
        dest.writeString(this.recipientsAreaName);
        dest.writeString(this.recipientsAddress);
        dest.writeString(this.recipientsMobilePhone);
        dest.writeString(this.selectPayTypeName);
        // writeList writes the size and then each element with writeValue, or a -1 marker for a
        // null list, which readArrayList turns back into null.
        dest.writeList(this.orderSubVoList);
    }
}
