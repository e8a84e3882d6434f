/*
 * Carries one coupon for order creation and moves it between Android components as a Parcelable.
 * writeToParcel writes the fourteen fields in a fixed order, and the Parcel constructor reads them
 * back in that same order, so both lists must change together or values land in the wrong fields.
 * Unlike the other beans, the getters return fields as they are, so strings may be null.
 */
package com.alverel.app.mall.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TRTJKApiMallOrderCreateCouponBean implements Parcelable {

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * Parcel or to size arrays of it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TRTJKApiMallOrderCreateCouponBean> CREATOR = new Parcelable.Creator<TRTJKApiMallOrderCreateCouponBean>() {

        // Delegates to create, which calls the Parcel constructor.
        public TRTJKApiMallOrderCreateCouponBean createFromParcel(Parcel source) {
            return create(source);
        }

        // Returns an array of nulls of the requested size; no objects are created.
        public TRTJKApiMallOrderCreateCouponBean[] newArray(int size) {
            return create(size);
        }

        public TRTJKApiMallOrderCreateCouponBean create(Parcel source) {
            return new TRTJKApiMallOrderCreateCouponBean(source);
        }

        public TRTJKApiMallOrderCreateCouponBean[] create(int size) {
            return new TRTJKApiMallOrderCreateCouponBean[size];
        }

    };

    /**
     * Package-private, so code outside this package cannot construct an empty instance directly;
     * all fields start as null or 0.
     */
    TRTJKApiMallOrderCreateCouponBean(){

    }

    /**
     * 优惠券编码
     */
    private String couponCode;

    /**
     * 优惠券名称
     */
    private String couponName;

    /**
     * 优惠券类型
     */
    private String couponType; //用于商品使用条件

    private String couponStatus; //状态

    private String beginTime; //生效时间

    private String endTime;   //失效时间

    private String description; //描述

    private float cashLeast; //满多少

    private float cashFee; //减多少钱

    /**
     * discountLeast and discountFee are strings while cashLeast and cashFee are floats, so the two
     * kinds of threshold need different handling.
     */
    private String discountLeast; //多少折扣

    private String discountFee; //多少折扣

    private String gift; //礼品

    private String isLock; //是否存在锁定


    private String couponChannel;



    /**
     * The read order must mirror writeToParcel exactly, because strings and the two floats are
     * read by position, not by name.
     */
    TRTJKApiMallOrderCreateCouponBean(Parcel in){
        couponCode = in.readString();
        couponName = in.readString();
        couponType = in.readString();
        couponStatus = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        description = in.readString();
        // cashLeast and cashFee are the only floats, read with readFloat; swapping either for a
        // readString would misalign every later field.
        cashLeast = in.readFloat();
        cashFee = in.readFloat();
        discountLeast = in.readString();
        discountFee = in.readString();
        gift = in.readString();
        isLock = in.readString();
        couponChannel = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as well, and readString gives them back as null, so unset
        // fields survive the round trip.
        dest.writeString(couponCode);
        dest.writeString(couponName);
        dest.writeString(couponType);
        dest.writeString(couponStatus);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(description);
        // The floats go in at the same positions the constructor reads them, between description
        // and discountLeast.
        dest.writeFloat(cashLeast);
        dest.writeFloat(cashFee);
        dest.writeString(discountLeast);
        dest.writeString(discountFee);
        dest.writeString(gift);
        dest.writeString(isLock);
        dest.writeString(couponChannel);
    }

    public String getCouponCode() {
        // Returns the field as is, with no empty-string default.
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getCashLeast() {
        return cashLeast;
    }

    public void setCashLeast(float cashLeast) {
        this.cashLeast = cashLeast;
    }

    public float getCashFee() {
        return cashFee;
    }

    public void setCashFee(float cashFee) {
        this.cashFee = cashFee;
    }

    public String getDiscountLeast() {
        return discountLeast;
    }

    public void setDiscountLeast(String discountLeast) {
        this.discountLeast = discountLeast;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getCouponChannel() {
        return couponChannel;
    }

    public void setCouponChannel(String couponChannel) {
        this.couponChannel = couponChannel;
    }
}
