/*
 * Carries one returned-goods line, with its order, SKU, pricing, refund and reason fields, and
 * passes it between Android components as a Parcelable. writeToParcel writes every field in one
 * fixed sequence. The Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same sequence, so the two lists together form the wire format and must change
 * together. Getters and setters read and assign fields directly, with no checks, defaults or
 * conversions. The reason images travel as a nested list, written by writeList and read by
 * readArrayList.
 */
package com.alverel.app.mall.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A Parcel stores values by position, with no field names, so each field's declared type picks the
 * Parcel call on both sides. Changing a field from int to double, for example, means changing both
 * its readInt and its writeInt to the double forms at the same position, or the fields after it
 * are read from the wrong bytes.
 */
public class TRTJKApiResultOrderRetGoodsBean implements Parcelable {

    private int orderId;
    /**
     * Money-like values are held in three forms: doubles here and in payAmount, unitPrice,
     * unitAmount, unitDiscount and discountPrice, an int in couponAmount, and text in
     * refundPayAmountTotal. Each form keeps its own Parcel call, and only the String form can be
     * null.
     */
    private double discountAmount;
    private int couponAmount;
    private String returnGoodsOrderNo;
    private double payAmount;
    private int returnGoodsStatusCode;
    private int returnItemNum;
    private int id;
    private String orderSubNo;
    private int validityDays;
    private double unitPrice;
    private String orderChannelName;
    private int returnGoodsOrderSubId;
    private int brandId;
    private String orderItemNo;
    private String refundPayTime;
    private double unitAmount;
    private String reviewStatus;
    private String customerLogisticsNo;
    private String skuCode;
    private String customerDeliveryMerchantName;
    private String productPromotionType;
    private String returnGoodsOrderSubNo;
    /**
     * Kept as an int rather than a boolean, so it is written with writeInt and comes back as
     * whatever number was stored. An unset value arrives as 0.
     */
    private int isNeedRecycleOriginal;
    private int customerId;
    private String reasonCode;
    private double unitDiscount;
    private int orderItemId;
    /**
     * Held as text, unlike the double amounts, so it passes through writeString and readString and
     * can be null after a round trip, while the double fields cannot.
     */
    private String refundPayAmountTotal;
    private String categoryCode;
    private int storeId;
    private String returnGoodsOrderItemNo;
    /**
     * This time and refundPayTime are kept as text exactly as set, with no parsing or format
     * check, and either may be null.
     */
    private String createTime;
    private String skuImage;
    private String orderChannelCode;
    private String returnGoodsTypeName;
    private String specValue;
    private String productPromotionTypeName;
    private int skuId;
    private String reasonExplain;
    private String orderNo;
    private String skuDescription;
    private String barCode;
    private String unit;
    private int refundPayStatusCode;
    private String returnGoodsStatus;
    private double discountPrice;
    private String categoryName;
    private String refundPayTypeName;
    private String customerDeliveryMerchantNo;
    private String skuName;
    private int refundType;
    private String refundPayNo;
    private String storeName;
    private int returnGoodsType;
    private String reasonName;
    /**
     * No relation between returnItemNum and unreturnItemNum is enforced here; each is set and
     * parcelled on its own.
     */
    private int unreturnItemNum;
    private String orderSource;
    private int amount;
    private String promotionType;
    private int returnGoodsOrderId;
    private int categoryId;
    /**
     * May be null. writeList records a null list as a length of -1 and readArrayList turns that
     * back into null, while an empty list comes back as an empty list. Elements must be values
     * Parcel.writeValue can write, such as Parcelable objects, or writeList throws at write time.
     */
    private List<TRTJKApiResultOrderRetGoodsImageBean> reasonImageList;

    /**
     * Rebuilds an instance from bytes written by writeToParcel. Reads mirror writes one for one:
     * readInt for int fields, readDouble for double fields, readString for String fields and
     * readArrayList for the image list. A String or list written as null comes back as null.
     * Primitive fields have no null form, so an unset int or double travels and returns as 0. This
     * is the only declared constructor, so the class has no no-argument constructor.
     */
    protected TRTJKApiResultOrderRetGoodsBean(Parcel in) {
        // Reads start at the first value written, orderId, and must follow writeToParcel exactly
        // in type as well as in order. orderId takes 4 bytes and discountAmount 8, so reading
        // these two in swapped order would build the double from orderId's bytes plus half of
        // discountAmount's, giving unrelated values for both fields.
        orderId = in.readInt();
        discountAmount = in.readDouble();
        couponAmount = in.readInt();
        returnGoodsOrderNo = in.readString();
        payAmount = in.readDouble();
        returnGoodsStatusCode = in.readInt();
        returnItemNum = in.readInt();
        id = in.readInt();
        orderSubNo = in.readString();
        validityDays = in.readInt();
        unitPrice = in.readDouble();
        orderChannelName = in.readString();
        returnGoodsOrderSubId = in.readInt();
        brandId = in.readInt();
        orderItemNo = in.readString();
        refundPayTime = in.readString();
        unitAmount = in.readDouble();
        reviewStatus = in.readString();
        customerLogisticsNo = in.readString();
        skuCode = in.readString();
        customerDeliveryMerchantName = in.readString();
        productPromotionType = in.readString();
        returnGoodsOrderSubNo = in.readString();
        isNeedRecycleOriginal = in.readInt();
        customerId = in.readInt();
        reasonCode = in.readString();
        unitDiscount = in.readDouble();
        orderItemId = in.readInt();
        refundPayAmountTotal = in.readString();
        categoryCode = in.readString();
        storeId = in.readInt();
        returnGoodsOrderItemNo = in.readString();
        createTime = in.readString();
        skuImage = in.readString();
        orderChannelCode = in.readString();
        returnGoodsTypeName = in.readString();
        specValue = in.readString();
        productPromotionTypeName = in.readString();
        skuId = in.readInt();
        reasonExplain = in.readString();
        orderNo = in.readString();
        skuDescription = in.readString();
        barCode = in.readString();
        unit = in.readString();
        refundPayStatusCode = in.readInt();
        returnGoodsStatus = in.readString();
        discountPrice = in.readDouble();
        categoryName = in.readString();
        refundPayTypeName = in.readString();
        customerDeliveryMerchantNo = in.readString();
        skuName = in.readString();
        refundType = in.readInt();
        refundPayNo = in.readString();
        storeName = in.readString();
        returnGoodsType = in.readInt();
        reasonName = in.readString();
        unreturnItemNum = in.readInt();
        orderSource = in.readString();
        amount = in.readInt();
        promotionType = in.readString();
        returnGoodsOrderId = in.readInt();
        // Paired with the writeInt of categoryId; the image list, appended after it, comes last.
        categoryId = in.readInt();
        // The class loader lets Parcel find and rebuild the class of each stored Parcelable
        // element. Because of type erasure, the result is assigned to the typed list without
        // checking element types, so an element of another type would fail only where it is later
        // used as an image bean.
        reasonImageList = in.readArrayList(TRTJKApiResultOrderRetGoodsImageBean.class.getClassLoader());
    }

    /**
     * Android finds this field by reflection under the exact name CREATOR when it unmarshals a
     * Parcelable, so it must stay public, static and named CREATOR.
     */
    public static final Creator<TRTJKApiResultOrderRetGoodsBean> CREATOR = new Creator<TRTJKApiResultOrderRetGoodsBean>() {
        @Override
        public TRTJKApiResultOrderRetGoodsBean createFromParcel(Parcel in) {
            // Hands the whole parcel to the constructor, so no defaulting or checking happens
            // between the bytes and the fields.
            return new TRTJKApiResultOrderRetGoodsBean(in);
        }

        @Override
        public TRTJKApiResultOrderRetGoodsBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for use when Parcel reads
            // a typed array of this bean; the elements are filled in afterwards.
            return new TRTJKApiResultOrderRetGoodsBean[size];
        }
    };

    /**
     * This getter and the ones below return their field unchanged, including 0 or null for
     * anything never set or read.
     */
    public int getOrderId() {
        return orderId;
    }

    /**
     * Setters assign without validation, so zero or negative ids are stored as given.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getReturnGoodsOrderNo() {
        return returnGoodsOrderNo;
    }

    public void setReturnGoodsOrderNo(String returnGoodsOrderNo) {
        this.returnGoodsOrderNo = returnGoodsOrderNo;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getReturnGoodsStatusCode() {
        return returnGoodsStatusCode;
    }

    public void setReturnGoodsStatusCode(int returnGoodsStatusCode) {
        this.returnGoodsStatusCode = returnGoodsStatusCode;
    }

    public int getReturnItemNum() {
        return returnItemNum;
    }

    public void setReturnItemNum(int returnItemNum) {
        this.returnItemNum = returnItemNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderSubNo() {
        return orderSubNo;
    }

    public void setOrderSubNo(String orderSubNo) {
        this.orderSubNo = orderSubNo;
    }

    public int getValidityDays() {
        return validityDays;
    }

    public void setValidityDays(int validityDays) {
        this.validityDays = validityDays;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getOrderChannelName() {
        return orderChannelName;
    }

    public void setOrderChannelName(String orderChannelName) {
        this.orderChannelName = orderChannelName;
    }

    public int getReturnGoodsOrderSubId() {
        return returnGoodsOrderSubId;
    }

    public void setReturnGoodsOrderSubId(int returnGoodsOrderSubId) {
        this.returnGoodsOrderSubId = returnGoodsOrderSubId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getOrderItemNo() {
        return orderItemNo;
    }

    public void setOrderItemNo(String orderItemNo) {
        this.orderItemNo = orderItemNo;
    }

    public String getRefundPayTime() {
        return refundPayTime;
    }

    public void setRefundPayTime(String refundPayTime) {
        this.refundPayTime = refundPayTime;
    }

    public double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(double unitAmount) {
        this.unitAmount = unitAmount;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getCustomerLogisticsNo() {
        return customerLogisticsNo;
    }

    public void setCustomerLogisticsNo(String customerLogisticsNo) {
        this.customerLogisticsNo = customerLogisticsNo;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getCustomerDeliveryMerchantName() {
        return customerDeliveryMerchantName;
    }

    public void setCustomerDeliveryMerchantName(String customerDeliveryMerchantName) {
        this.customerDeliveryMerchantName = customerDeliveryMerchantName;
    }

    public String getProductPromotionType() {
        return productPromotionType;
    }

    public void setProductPromotionType(String productPromotionType) {
        this.productPromotionType = productPromotionType;
    }

    public String getReturnGoodsOrderSubNo() {
        return returnGoodsOrderSubNo;
    }

    public void setReturnGoodsOrderSubNo(String returnGoodsOrderSubNo) {
        this.returnGoodsOrderSubNo = returnGoodsOrderSubNo;
    }

    public int getIsNeedRecycleOriginal() {
        return isNeedRecycleOriginal;
    }

    public void setIsNeedRecycleOriginal(int isNeedRecycleOriginal) {
        this.isNeedRecycleOriginal = isNeedRecycleOriginal;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public double getUnitDiscount() {
        return unitDiscount;
    }

    public void setUnitDiscount(double unitDiscount) {
        this.unitDiscount = unitDiscount;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    /**
     * Returned as stored text, so any numeric use needs parsing by the caller, and the value may
     * be null.
     */
    public String getRefundPayAmountTotal() {
        return refundPayAmountTotal;
    }

    public void setRefundPayAmountTotal(String refundPayAmountTotal) {
        this.refundPayAmountTotal = refundPayAmountTotal;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getReturnGoodsOrderItemNo() {
        return returnGoodsOrderItemNo;
    }

    public void setReturnGoodsOrderItemNo(String returnGoodsOrderItemNo) {
        this.returnGoodsOrderItemNo = returnGoodsOrderItemNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getOrderChannelCode() {
        return orderChannelCode;
    }

    public void setOrderChannelCode(String orderChannelCode) {
        this.orderChannelCode = orderChannelCode;
    }

    public String getReturnGoodsTypeName() {
        return returnGoodsTypeName;
    }

    public void setReturnGoodsTypeName(String returnGoodsTypeName) {
        this.returnGoodsTypeName = returnGoodsTypeName;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public String getProductPromotionTypeName() {
        return productPromotionTypeName;
    }

    public void setProductPromotionTypeName(String productPromotionTypeName) {
        this.productPromotionTypeName = productPromotionTypeName;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getReasonExplain() {
        return reasonExplain;
    }

    public void setReasonExplain(String reasonExplain) {
        this.reasonExplain = reasonExplain;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSkuDescription() {
        return skuDescription;
    }

    public void setSkuDescription(String skuDescription) {
        this.skuDescription = skuDescription;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getRefundPayStatusCode() {
        return refundPayStatusCode;
    }

    public void setRefundPayStatusCode(int refundPayStatusCode) {
        this.refundPayStatusCode = refundPayStatusCode;
    }

    public String getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(String returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getRefundPayTypeName() {
        return refundPayTypeName;
    }

    public void setRefundPayTypeName(String refundPayTypeName) {
        this.refundPayTypeName = refundPayTypeName;
    }

    public String getCustomerDeliveryMerchantNo() {
        return customerDeliveryMerchantNo;
    }

    public void setCustomerDeliveryMerchantNo(String customerDeliveryMerchantNo) {
        this.customerDeliveryMerchantNo = customerDeliveryMerchantNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getRefundPayNo() {
        return refundPayNo;
    }

    public void setRefundPayNo(String refundPayNo) {
        this.refundPayNo = refundPayNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getReturnGoodsType() {
        return returnGoodsType;
    }

    public void setReturnGoodsType(int returnGoodsType) {
        this.returnGoodsType = returnGoodsType;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public int getUnreturnItemNum() {
        return unreturnItemNum;
    }

    public void setUnreturnItemNum(int unreturnItemNum) {
        this.unreturnItemNum = unreturnItemNum;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public int getReturnGoodsOrderId() {
        return returnGoodsOrderId;
    }

    public void setReturnGoodsOrderId(int returnGoodsOrderId) {
        this.returnGoodsOrderId = returnGoodsOrderId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean. It
     * can be null when nothing was set or when a null list was parcelled.
     */
    public List<TRTJKApiResultOrderRetGoodsImageBean> getReasonImageList() {
        return reasonImageList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up here and in
     * the next writeToParcel.
     */
    public void setReasonImageList(List<TRTJKApiResultOrderRetGoodsImageBean> reasonImageList) {
        this.reasonImageList = reasonImageList;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor, so the
     * CONTENTS_FILE_DESCRIPTOR bit stays unset.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below are the wire format the constructor reads back. A new field must be
        // added at the same position in both methods, for example just before the image list in
        // each, so that the list stays last on both sides.
        dest.writeInt(orderId);
        dest.writeDouble(discountAmount);
        dest.writeInt(couponAmount);
        // writeString accepts null and marks it so that readString returns null. Ints and doubles
        // have no such mark, so an unset double is written as 0.0.
        dest.writeString(returnGoodsOrderNo);
        dest.writeDouble(payAmount);
        dest.writeInt(returnGoodsStatusCode);
        dest.writeInt(returnItemNum);
        dest.writeInt(id);
        dest.writeString(orderSubNo);
        dest.writeInt(validityDays);
        dest.writeDouble(unitPrice);
        dest.writeString(orderChannelName);
        dest.writeInt(returnGoodsOrderSubId);
        dest.writeInt(brandId);
        dest.writeString(orderItemNo);
        dest.writeString(refundPayTime);
        dest.writeDouble(unitAmount);
        dest.writeString(reviewStatus);
        dest.writeString(customerLogisticsNo);
        dest.writeString(skuCode);
        dest.writeString(customerDeliveryMerchantName);
        dest.writeString(productPromotionType);
        dest.writeString(returnGoodsOrderSubNo);
        dest.writeInt(isNeedRecycleOriginal);
        dest.writeInt(customerId);
        dest.writeString(reasonCode);
        dest.writeDouble(unitDiscount);
        dest.writeInt(orderItemId);
        dest.writeString(refundPayAmountTotal);
        dest.writeString(categoryCode);
        dest.writeInt(storeId);
        dest.writeString(returnGoodsOrderItemNo);
        dest.writeString(createTime);
        dest.writeString(skuImage);
        dest.writeString(orderChannelCode);
        dest.writeString(returnGoodsTypeName);
        dest.writeString(specValue);
        dest.writeString(productPromotionTypeName);
        dest.writeInt(skuId);
        dest.writeString(reasonExplain);
        dest.writeString(orderNo);
        dest.writeString(skuDescription);
        dest.writeString(barCode);
        dest.writeString(unit);
        dest.writeInt(refundPayStatusCode);
        dest.writeString(returnGoodsStatus);
        dest.writeDouble(discountPrice);
        dest.writeString(categoryName);
        dest.writeString(refundPayTypeName);
        dest.writeString(customerDeliveryMerchantNo);
        dest.writeString(skuName);
        dest.writeInt(refundType);
        dest.writeString(refundPayNo);
        dest.writeString(storeName);
        dest.writeInt(returnGoodsType);
        dest.writeString(reasonName);
        dest.writeInt(unreturnItemNum);
        dest.writeString(orderSource);
        dest.writeInt(amount);
        dest.writeString(promotionType);
        dest.writeInt(returnGoodsOrderId);
        // The constructor reads categoryId and then the image list in this order.
        dest.writeInt(categoryId);
        // writeList records the size, or -1 for a null list, and then writes each element through
        // writeValue, which tags the element type. The constructor's readArrayList relies on those
        // tags, and an element type that writeValue cannot handle throws a RuntimeException here.
        dest.writeList(reasonImageList);
    }
}
