/*
 * Gathers what a checkout submission needs and lets the form travel between Android components as
 * a Parcelable. That covers cart product ids, chosen store, payment type, delivery type and
 * recipient, self-pickup data, coupons, channel and source, and the full set of invoice fields. A
 * screen can build it empty with the no-argument constructor and fill it through the setters, or
 * receive it through CREATOR from a Parcel. writeToParcel and the Parcel constructor must list the
 * fields in the same order with matching read and write calls, since a Parcel stores values by
 * position only.
 */
package com.alverel.app.mall.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description 下单（提交订单）
 */
public class TRTJKShoppingCartOrder implements Parcelable {

    /**
     * createFromParcel delegates to the public Parcel constructor, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<TRTJKShoppingCartOrder> CREATOR = new Creator<TRTJKShoppingCartOrder>() {
        @Override
        public TRTJKShoppingCartOrder createFromParcel(Parcel source) {
            return new TRTJKShoppingCartOrder(source);
        }

        @Override
        public TRTJKShoppingCartOrder[] newArray(int size) {
            return new TRTJKShoppingCartOrder[size];
        }
    };

    private String invoiceTypeName;
    private String orderStoreName;
    private String invoiceBankName;//开户银行
    private String invoiceAddress;//公司地址
    private String remark;//留言
    /**
     * Held as one string rather than a list, so joining several ids into it is left to the caller
     * that sets it.
     */
    private String shoppingCartProductIds;//购物车产品ids
    private String deviceId; //设备id
    private String invoiceCompany;//发票抬头 公司
    /**
     * The payment choice is kept as a code here and a display name in selectPayTypeName; the two
     * are set separately and nothing here keeps them in step.
     */
    private int selectPayTypeCode;
    private int orderStoreId;//门店Id
    private String selectPayTypeName;
    private int customerId;//用户ID
    private String invoiceTelephone;//收票号码
    private int invoiceType;//发票类型
    /**
     * An int flag with no checks. A new instance holds 0 here, as in every int field, until a
     * setter runs.
     */
    private int isNeedInvoice;//是否 需要发票
    private String storeName;//门店名字
    private String invoiceContent; // 发票内容
    private String orderChannelName; //渠道名称
    private String orderSource;
    private String invoiceBankAccount;//银行帐号
    private String setFetchTime; //自提时间
    /**
     * deliveryType is a string and deliveryName carries its display text; the class stores and
     * parcels the two independently.
     */
    private String deliveryType;//配送方式
    /**
     * storeId and storeName form a second store pair beside orderStoreId and orderStoreName, and
     * all four are copied independently.
     */
    private int storeId;
    private String recipientsAddress; //收货地址
    private String invoiceTaxpayer; //纳税人识别号
    /**
     * May be null: writeStringList writes a null list as a length marker and createStringArrayList
     * returns null again, so null survives parcelling, while an empty list comes back empty.
     */
    private List<String> couponIds; //优惠券
    private String recipientsMobilePhone; //手机号码
    private String invoiceHead; //发票抬头
    private String selfFetchAddress; //提货地址
    private String deliveryName; //配送方式名字
    private String recipientsName; //收货人名字
    private String recipientsPostCode; //邮编
    private String orderChannelCode; //渠道编码

    /**
     * Leaves every String and the coupon list null and every int 0, so a form built this way
     * parcels those defaults for any field whose setter was not called.
     */
    public TRTJKShoppingCartOrder() {

    }

    /**
     * Reads fields back in the order writeToParcel wrote them. For example, if a string were
     * written after remark but not read here, the readString for shoppingCartProductIds would take
     * that value. Every later field would then receive its neighbour's value.
     */
    public TRTJKShoppingCartOrder(Parcel in) {
        this.invoiceTypeName = in.readString();
        this.orderStoreName = in.readString();
        this.invoiceBankName = in.readString();
        this.invoiceAddress = in.readString();
        this.remark = in.readString();
        this.shoppingCartProductIds = in.readString();
        this.deviceId = in.readString();
        this.invoiceCompany = in.readString();
        // Ints are read with readInt exactly where writeToParcel used writeInt. There are six:
        // selectPayTypeCode, orderStoreId, customerId, invoiceType, isNeedInvoice and storeId.
        this.selectPayTypeCode = in.readInt();
        this.orderStoreId = in.readInt();
        this.selectPayTypeName = in.readString();
        this.customerId = in.readInt();
        this.invoiceTelephone = in.readString();
        this.invoiceType = in.readInt();
        this.isNeedInvoice = in.readInt();
        this.storeName = in.readString();
        this.invoiceContent = in.readString();
        this.orderChannelName = in.readString();
        this.orderSource = in.readString();
        this.invoiceBankAccount = in.readString();
        this.setFetchTime = in.readString();
        this.deliveryType = in.readString();
        this.storeId = in.readInt();
        this.recipientsAddress = in.readString();
        this.invoiceTaxpayer = in.readString();
        // Must stay paired with writeStringList at the same position. It builds a new ArrayList
        // from the written length and strings.
        this.couponIds = in.createStringArrayList();
        this.recipientsMobilePhone = in.readString();
        this.invoiceHead = in.readString();
        this.selfFetchAddress = in.readString();
        this.deliveryName = in.readString();
        this.recipientsName = in.readString();
        this.recipientsPostCode = in.readString();
        this.orderChannelCode = in.readString();
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getOrderStoreName() {
        return orderStoreName;
    }

    public void setOrderStoreName(String orderStoreName) {
        this.orderStoreName = orderStoreName;
    }

    public String getInvoiceBankName() {
        return invoiceBankName;
    }

    public void setInvoiceBankName(String invoiceBankName) {
        this.invoiceBankName = invoiceBankName;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShoppingCartProductIds() {
        return shoppingCartProductIds;
    }

    public void setShoppingCartProductIds(String shoppingCartProductIds) {
        this.shoppingCartProductIds = shoppingCartProductIds;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getInvoiceCompany() {
        return invoiceCompany;
    }

    public void setInvoiceCompany(String invoiceCompany) {
        this.invoiceCompany = invoiceCompany;
    }

    public int getSelectPayTypeCode() {
        return selectPayTypeCode;
    }

    public void setSelectPayTypeCode(int selectPayTypeCode) {
        this.selectPayTypeCode = selectPayTypeCode;
    }

    public int getOrderStoreId() {
        return orderStoreId;
    }

    public void setOrderStoreId(int orderStoreId) {
        this.orderStoreId = orderStoreId;
    }

    public String getSelectPayTypeName() {
        return selectPayTypeName;
    }

    public void setSelectPayTypeName(String selectPayTypeName) {
        this.selectPayTypeName = selectPayTypeName;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getInvoiceTelephone() {
        return invoiceTelephone;
    }

    public void setInvoiceTelephone(String invoiceTelephone) {
        this.invoiceTelephone = invoiceTelephone;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getIsNeedInvoice() {
        return isNeedInvoice;
    }

    public void setIsNeedInvoice(int isNeedInvoice) {
        this.isNeedInvoice = isNeedInvoice;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getOrderChannelName() {
        return orderChannelName;
    }

    public void setOrderChannelName(String orderChannelName) {
        this.orderChannelName = orderChannelName;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getInvoiceBankAccount() {
        return invoiceBankAccount;
    }

    public void setInvoiceBankAccount(String invoiceBankAccount) {
        this.invoiceBankAccount = invoiceBankAccount;
    }

    public String getSetFetchTime() {
        return setFetchTime;
    }

    public void setSetFetchTime(String setFetchTime) {
        this.setFetchTime = setFetchTime;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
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

    /**
     * Returns the held list itself, and setCouponIds keeps the caller's list, so edits through
     * either reference change what gets parcelled.
     */
    public List<String> getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(List<String> couponIds) {
        this.couponIds = couponIds;
    }

    public String getRecipientsMobilePhone() {
        return recipientsMobilePhone;
    }

    public void setRecipientsMobilePhone(String recipientsMobilePhone) {
        this.recipientsMobilePhone = recipientsMobilePhone;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public String getSelfFetchAddress() {
        return selfFetchAddress;
    }

    public void setSelfFetchAddress(String selfFetchAddress) {
        this.selfFetchAddress = selfFetchAddress;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getRecipientsName() {
        return recipientsName;
    }

    public void setRecipientsName(String recipientsName) {
        this.recipientsName = recipientsName;
    }

    public String getRecipientsPostCode() {
        return recipientsPostCode;
    }

    public void setRecipientsPostCode(String recipientsPostCode) {
        this.recipientsPostCode = recipientsPostCode;
    }


    public String getOrderChannelCode() {
        return orderChannelCode;
    }

    public void setOrderChannelCode(String orderChannelCode) {
        this.orderChannelCode = orderChannelCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the layout the Parcel constructor reads, so a field added, removed or
        // moved must change both places identically.
        dest.writeString(this.invoiceTypeName);
        dest.writeString(this.orderStoreName);
        dest.writeString(this.invoiceBankName);
        dest.writeString(this.invoiceAddress);
        dest.writeString(this.remark);
        dest.writeString(this.shoppingCartProductIds);
        dest.writeString(this.deviceId);
        dest.writeString(this.invoiceCompany);
        dest.writeInt(this.selectPayTypeCode);
        dest.writeInt(this.orderStoreId);
        dest.writeString(this.selectPayTypeName);
        dest.writeInt(this.customerId);
        dest.writeString(this.invoiceTelephone);
        dest.writeInt(this.invoiceType);
        dest.writeInt(this.isNeedInvoice);
        dest.writeString(this.storeName);
        dest.writeString(this.invoiceContent);
        dest.writeString(this.orderChannelName);
        dest.writeString(this.orderSource);
        dest.writeString(this.invoiceBankAccount);
        dest.writeString(this.setFetchTime);
        dest.writeString(this.deliveryType);
        dest.writeInt(this.storeId);
        dest.writeString(this.recipientsAddress);
        dest.writeString(this.invoiceTaxpayer);
        // Writes the coupon list's length and then each string, or a null marker when the list is
        // null.
        dest.writeStringList(this.couponIds);
        dest.writeString(this.recipientsMobilePhone);
        dest.writeString(this.invoiceHead);
        dest.writeString(this.selfFetchAddress);
        dest.writeString(this.deliveryName);
        dest.writeString(this.recipientsName);
        dest.writeString(this.recipientsPostCode);
        // orderChannelCode is the last value written and the constructor also reads it last, so a
        // new field appended here and at the end of the constructor leaves earlier positions
        // unchanged.
        dest.writeString(this.orderChannelCode);
    }
}
