/*
 * Holds one store's settlement data for a checkout started from the shopping cart: store identity,
 * the goods lines, the coupon entries, and the order-level totals, discounts, points and payable
 * amount, all amounts as strings. It travels between components as a Parcelable, nesting
 * TRTJKApiMallOrderCreateGoodsBean lines and TRTJKApiMallOrderCreateCouponBean entries as typed
 * lists. writeToParcel and the Parcel constructor share one order: three store strings, the goods
 * list, the coupon list, then fourteen strings. Each nested element is written by its own
 * writeToParcel and read by its own CREATOR, so changing either nested bean's layout changes this
 * bean's parcel as well.
 */
package com.alverel.app.mall.ui.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 从购物车结算返回的数据
 * @class TRTJKApiMallOrderFromShoppingCartRetBean
 */
public class TRTJKApiMallOrderFromShoppingCartRetBean implements Parcelable {

    private String storeId;
    private String storeName;
    private String storeType;
    /**
     * Goods lines for the store; the Parcel constructor always replaces this with a new ArrayList,
     * so after unparcelling it is never null even when null was written.
     */
    private List<TRTJKApiMallOrderCreateGoodsBean> goodsList;
    /**
     * Coupon entries, read with TRTJKApiMallOrderCreateCouponBean.CREATOR and likewise non-null
     * after unparcelling.
     */
    private List<TRTJKApiMallOrderCreateCouponBean> couponList;
    private String totalPrice;
    private String expressCost;
    private String privilegeLevel;
    private String privilegeDesc;
    private String privilegeDiscount;
    private String privilegeFee;
    /**
     * These order-level coupon strings are independent of couponList; nothing in this class checks
     * that couponCode matches any entry of that list.
     */
    private String couponCode;
    private String couponName;
    private String couponFee;
    private String points;
    private String pointFee;
    private String activityFee;
    private String discountFee;
    private String payMoney;

    /**
     * Package-private constructor leaving every field, including both lists, null until setters
     * are called.
     */
    TRTJKApiMallOrderFromShoppingCartRetBean(){

    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch in any position misaligns every
     * field after it, including the nested lists.
     */
    TRTJKApiMallOrderFromShoppingCartRetBean(Parcel parcel){
        this.storeId = parcel.readString();
        this.storeName = parcel.readString();
        this.storeType = parcel.readString();
        // The list must exist before readTypedList, which fills the given list in place; a list
        // parcelled as null arrives as a count of -1, adds nothing and leaves this list empty.
        this.goodsList = new ArrayList<>();
        parcel.readTypedList(goodsList,TRTJKApiMallOrderCreateGoodsBean.CREATOR);
        this.couponList = new ArrayList<>();
        // The coupon list follows the goods list directly, mirroring writeToParcel; swapping these
        // two reads would hand goods data to the coupon creator.
        parcel.readTypedList(couponList,TRTJKApiMallOrderCreateCouponBean.CREATOR);
        this.totalPrice = parcel.readString();
        this.expressCost = parcel.readString();
        this.privilegeLevel = parcel.readString();
        this.privilegeDesc = parcel.readString();
        this.privilegeDiscount = parcel.readString();
        this.privilegeFee = parcel.readString();
        this.couponCode = parcel.readString();
        this.couponName = parcel.readString();
        this.couponFee = parcel.readString();
        this.points = parcel.readString();
        this.pointFee = parcel.readString();
        this.activityFee = parcel.readString();
        this.discountFee = parcel.readString();
        this.payMoney = parcel.readString();
    }

    /**
     * Returns 0 since neither the strings nor the nested beans are declared here to carry file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeType);
        // writeTypedList writes an element count and then each element through its own
        // writeToParcel; a null list is written as a count of -1.
        dest.writeTypedList(this.goodsList);
        dest.writeTypedList(this.couponList);
        dest.writeString(this.totalPrice);
        dest.writeString(this.expressCost);
        dest.writeString(this.privilegeLevel);
        dest.writeString(this.privilegeDesc);
        dest.writeString(this.privilegeDiscount);
        dest.writeString(this.privilegeFee);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponName);
        dest.writeString(this.couponFee);
        dest.writeString(this.points);
        dest.writeString(this.pointFee);
        dest.writeString(this.activityFee);
        dest.writeString(this.discountFee);
        dest.writeString(this.payMoney);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller alter this bean and
     * what it later parcels.
     */
    public List<TRTJKApiMallOrderCreateGoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list reference as is; if it is null, the receiving side of a parcel
     * still gets an empty list.
     */
    public void setGoodsList(List<TRTJKApiMallOrderCreateGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<TRTJKApiMallOrderCreateCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<TRTJKApiMallOrderCreateCouponBean> couponList) {
        this.couponList = couponList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getExpressCost() {
        return expressCost;
    }

    public void setExpressCost(String expressCost) {
        this.expressCost = expressCost;
    }

    public String getPrivilegeLevel() {
        return privilegeLevel;
    }

    public void setPrivilegeLevel(String privilegeLevel) {
        this.privilegeLevel = privilegeLevel;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public String getPrivilegeDiscount() {
        return privilegeDiscount;
    }

    public void setPrivilegeDiscount(String privilegeDiscount) {
        this.privilegeDiscount = privilegeDiscount;
    }

    public String getPrivilegeFee() {
        return privilegeFee;
    }

    public void setPrivilegeFee(String privilegeFee) {
        this.privilegeFee = privilegeFee;
    }

    public String getCouponCode() {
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
     * Public static field Android finds by name when unparcelling this bean, for example from an
     * Intent extra; the raw Creator type makes the overrides return Object, so the typed helpers
     * do the construction.
     */
    public static final Creator<TRTJKApiMallOrderFromShoppingCartRetBean> CREATOR = new Creator() {
        public TRTJKApiMallOrderFromShoppingCartRetBean createBean(Parcel in) {
            return new TRTJKApiMallOrderFromShoppingCartRetBean(in);
        }

        public TRTJKApiMallOrderFromShoppingCartRetBean[] createBeanArray(int size) {
            return new TRTJKApiMallOrderFromShoppingCartRetBean[size];
        }

        // Delegates to createBean, which runs the Parcel constructor and, through it, the nested
        // goods and coupon creators.
        @Override
        public Object createFromParcel(Parcel source) {
            return createBean(source);
        }

        // Returns a typed array of the given size with every slot null.
        @Override
        public Object[] newArray(int size) {
            return createBeanArray(size);
        }
    };
}
