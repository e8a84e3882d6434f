/*
 * Holds one goods line of an order being created, with every price, fee, point and quantity value
 * kept as a string, and lets it move between Android components as a Parcelable. writeToParcel
 * writes the sixteen fields as strings in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same sequence. The two sequences form
 * a single layout, so adding, removing or moving a field in one without the same change in the
 * other shifts every later value into the wrong field. Nothing here parses, checks or computes a
 * value, so each amount arrives exactly as the setter or the parcel supplied it.
 */
package com.alverel.app.mall.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *@description 创建订单的订单商品数据
 *@class TRTJKApiMallOrderCreateGoodsBean
 */
public class TRTJKApiMallOrderCreateGoodsBean implements Parcelable{
    /**
     * Package-private constructor that leaves every field null; code outside this package cannot
     * call it and obtains unparcelled instances through CREATOR instead.
     */
    TRTJKApiMallOrderCreateGoodsBean(){

    }

    /**
     * Rebuilds the bean from a parcel positioned at the start of its data; each readString
     * consumes the next string, so this order must match writeToParcel exactly, and a field
     * written as null reads back as null.
     */
    TRTJKApiMallOrderCreateGoodsBean(Parcel parcel){
        this.goodsId = parcel.readString();
        this.goodsName = parcel.readString();
        this.skuId = parcel.readString();
        this.skuName = parcel.readString();
        this.skuAttribute = parcel.readString();
        this.imageUrl = parcel.readString();
        this.salesPrice = parcel.readString();
        this.goodsNum = parcel.readString();
        this.totalPrice = parcel.readString();
        this.privilegeFee = parcel.readString();
        this.couponFee = parcel.readString();
        this.points = parcel.readString();
        this.pointFee = parcel.readString();
        this.activityFee = parcel.readString();
        this.discountFee = parcel.readString();
        this.payMoney = parcel.readString();
    }

    private String goodsId;
    private String goodsName;
    private String skuId;
    private String skuName;
    private String skuAttribute;
    private String imageUrl;
    /**
     * Prices, counts and fees are plain strings; since no method here parses them, a non-numeric
     * or empty value passes through setters and parcelling unchanged.
     */
    private String salesPrice;
    private String goodsNum;
    private String totalPrice;
    private String privilegeFee;
    private String couponFee;
    private String points;
    private String pointFee;
    private String activityFee;
    private String discountFee;
    private String payMoney;

    /**
     * Returns 0 because the bean carries only strings and no file descriptors, so no special
     * content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the very order the Parcel constructor reads them; the flags argument is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.skuId);
        dest.writeString(this.skuName);
        dest.writeString(this.skuAttribute);
        dest.writeString(this.imageUrl);
        dest.writeString(this.salesPrice);
        dest.writeString(this.goodsNum);
        dest.writeString(this.totalPrice);
        dest.writeString(this.privilegeFee);
        dest.writeString(this.couponFee);
        dest.writeString(this.points);
        dest.writeString(this.pointFee);
        dest.writeString(this.activityFee);
        dest.writeString(this.discountFee);
        dest.writeString(this.payMoney);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuAttribute() {
        return skuAttribute;
    }

    public void setSkuAttribute(String skuAttribute) {
        this.skuAttribute = skuAttribute;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPrivilegeFee() {
        return privilegeFee;
    }

    public void setPrivilegeFee(String privilegeFee) {
        this.privilegeFee = privilegeFee;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPointFee() {
        return pointFee;
    }

    public void setPointFee(String pointFee) {
        this.pointFee = pointFee;
    }

    public String getActivityFee() {
        return activityFee;
    }

    public void setActivityFee(String activityFee) {
        this.activityFee = activityFee;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Android looks up this public static field by name to rebuild the bean; it is built from the
     * raw Creator type, so the overriding methods return Object and Object[] while the typed
     * createBean and createBeanArray helpers do the actual work.
     */
    public static final Creator<TRTJKApiMallOrderCreateGoodsBean> CREATOR = new Creator() {
        public TRTJKApiMallOrderCreateGoodsBean createBean(Parcel in) {
            return new TRTJKApiMallOrderCreateGoodsBean(in);
        }

        public TRTJKApiMallOrderCreateGoodsBean[] createBeanArray(int size) {
            return new TRTJKApiMallOrderCreateGoodsBean[size];
        }

        // Called by the framework when unparcelling; delegates to createBean, which runs the
        // Parcel constructor on the same source.
        @Override
        public Object createFromParcel(Parcel source) {
            return createBean(source);
        }

        // Returns a correctly typed array whose slots are all null, for the framework to fill with
        // unparcelled beans.
        @Override
        public Object[] newArray(int size) {
            return createBeanArray(size);
        }
    };
}
