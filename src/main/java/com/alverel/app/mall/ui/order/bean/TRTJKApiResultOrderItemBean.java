/*
 * Holds the pricing, product, store and promotion details of one order line item, and lets Android
 * carry it between components inside a Parcel. The getters and setters give plain field access.
 * writeToParcel flattens all 26 fields in a fixed sequence. The protected Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so any field added, removed or
 * reordered must change in both places at the same position.
 */
package com.alverel.app.mall.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel and is protected, so there is no no-argument
 * constructor. Code outside the package or subclasses builds instances through CREATOR.
 */
public class TRTJKApiResultOrderItemBean implements Parcelable {
    private double discountAmount;//总优惠金额
    private double payAmount;//订单总金额
    private String promotionTypeName;//商品促销类型名称
    private int id;
    private int validityDays;//有效天数
    private double unitPrice;//商品单价
    private String singleWeightUnit;//单品重量单位
    private String specName;//商品规格名称类型
    private double unitAmount;//商品单品总价
    private String skuCode;//商品sku
    private double unitDiscount;//商品单品优惠价格
    private String skuImage;//商品图片
    private String specValue;//商品规格
    private String producerDesc;//商品制造商
    private int skuId;//商品id
    private String brandName;//商品品牌
    private String skuDescription;//商品描述
    private String unit;//商品单位
    private double discountPrice;//商品优惠价
    private String categoryName;
    private String skuName;//商品名称
    private String storeName;//商品店铺名称
    private String expirationDate;//有效时间
    private String orderSource;//商品购买来源
    private int amount;//数量
    private String promotionType;//商品促销类型

    /**
     * Reads fields strictly in the order writeToParcel wrote them, because a Parcel carries no
     * field names. For example, the first readDouble returns the discountAmount written first, the
     * second returns payAmount, and the readString after them returns promotionTypeName. If one
     * read is skipped, every later field shifts and is read from the wrong bytes.
     */
    protected TRTJKApiResultOrderItemBean(Parcel in) {
        discountAmount = in.readDouble();
        payAmount = in.readDouble();
        promotionTypeName = in.readString();
        // id and validityDays are both ints. Swapping their order here but not in writeToParcel
        // raises no error and silently exchanges the two values.
        id = in.readInt();
        validityDays = in.readInt();
        unitPrice = in.readDouble();
        singleWeightUnit = in.readString();
        specName = in.readString();
        unitAmount = in.readDouble();
        skuCode = in.readString();
        unitDiscount = in.readDouble();
        skuImage = in.readString();
        specValue = in.readString();
        producerDesc = in.readString();
        skuId = in.readInt();
        brandName = in.readString();
        skuDescription = in.readString();
        unit = in.readString();
        discountPrice = in.readDouble();
        categoryName = in.readString();
        skuName = in.readString();
        storeName = in.readString();
        expirationDate = in.readString();
        orderSource = in.readString();
        amount = in.readInt();
        promotionType = in.readString();
    }

    /**
     * None of the accessors below validate anything. A negative, zero or NaN amount, or a null
     * string, is stored and returned unchanged.
     */
    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getPromotionTypeName() {
        return promotionTypeName;
    }

    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSingleWeightUnit() {
        return singleWeightUnit;
    }

    public void setSingleWeightUnit(String singleWeightUnit) {
        this.singleWeightUnit = singleWeightUnit;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(double unitAmount) {
        this.unitAmount = unitAmount;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public double getUnitDiscount() {
        return unitDiscount;
    }

    public void setUnitDiscount(double unitDiscount) {
        this.unitDiscount = unitDiscount;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public String getProducerDesc() {
        return producerDesc;
    }

    public void setProducerDesc(String producerDesc) {
        this.producerDesc = producerDesc;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSkuDescription() {
        return skuDescription;
    }

    public void setSkuDescription(String skuDescription) {
        this.skuDescription = skuDescription;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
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

    /**
     * Android's Parcelable mechanism needs this public static final field named CREATOR to rebuild
     * the object. createFromParcel simply hands the Parcel to the protected constructor.
     */
    public static final Creator<TRTJKApiResultOrderItemBean> CREATOR = new Creator<TRTJKApiResultOrderItemBean>() {
        @Override
        public TRTJKApiResultOrderItemBean createFromParcel(Parcel in) {
            return new TRTJKApiResultOrderItemBean(in);
        }

        @Override
        public TRTJKApiResultOrderItemBean[] newArray(int size) {
            return new TRTJKApiResultOrderItemBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor. Every field is a primitive or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(discountAmount);
        dest.writeDouble(payAmount);
        // writeString accepts null, and the matching readString returns null, so absent text
        // fields survive a round trip as null rather than as empty strings.
        dest.writeString(promotionTypeName);
        dest.writeInt(id);
        dest.writeInt(validityDays);
        dest.writeDouble(unitPrice);
        dest.writeString(singleWeightUnit);
        dest.writeString(specName);
        dest.writeDouble(unitAmount);
        dest.writeString(skuCode);
        dest.writeDouble(unitDiscount);
        dest.writeString(skuImage);
        dest.writeString(specValue);
        dest.writeString(producerDesc);
        // skuId is written as an int, so the constructor must use readInt at the matching
        // position. Reading it with readDouble would consume the wrong number of bytes and
        // misalign everything after it.
        dest.writeInt(skuId);
        dest.writeString(brandName);
        dest.writeString(skuDescription);
        dest.writeString(unit);
        dest.writeDouble(discountPrice);
        dest.writeString(categoryName);
        dest.writeString(skuName);
        dest.writeString(storeName);
        dest.writeString(expirationDate);
        dest.writeString(orderSource);
        dest.writeInt(amount);
        // promotionType is the last value written, and it is also the last one the constructor
        // reads. Any new field should be appended after it in both methods to keep the two
        // sequences aligned.
        dest.writeString(promotionType);
    }
}
