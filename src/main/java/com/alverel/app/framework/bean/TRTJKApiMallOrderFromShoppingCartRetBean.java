/*
 * Holds the result of building an order from shopping-cart items for one store: store identity,
 * the goods and coupon lists, and a set of amounts and labels, all kept as strings. Instances
 * cross Android component boundaries through Parcelable, where the Parcel constructor and
 * writeToParcel handle the same 21 fields in the same order. Getters never return null and
 * substitute an empty string or a new empty list instead. Setters replace a null argument with
 * those same empty values, so callers can read any field without null checks.
 */
package com.alverel.app.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable so an instance can be written to a Parcel and rebuilt through CREATOR.
 * Fields stay null until a setter or the Parcel constructor fills them.
 */
public class TRTJKApiMallOrderFromShoppingCartRetBean implements Parcelable {
    private String storeId;     //店铺ID
    private String storeName;   //店铺名称
    private String storeType;   //店铺类型

    /**
     * Either list can be null after a Parcel read when the writer held null, because
     * writeTypedList records a null list and createTypedArrayList gives null back.
     */
    private List<TRTJKApiMallOrderCreateGoodsBean> goodsList;       //商品信息
    private List<TRTJKApiMallOrderCreateCouponBean> couponList;     //优惠券信息

    /**
     * Every amount from here on is kept as the text it was set to and is never parsed or checked
     * here, so a caller doing arithmetic must convert it and cope with an empty string.
     */
    private String  totalPrice;     //总价
    private String  expressCost;    //运费

    private String  privilegeLevel;     //用户特权等级
    private String  privilegeDesc;      //特权名称
    private String  privilegeDiscount;  //特权折扣
    private String  privilegeFee;       //特权扣减金额

    private String  couponCode;     //优惠券码
    private String  couponName;     //优惠券名称
    private String  couponFee;      //优惠券扣减金额

    private String  points;         //积分
    private String  pointFee;       //积分扣减金额

    private String  activityFee;    //活动优惠合计
    private String  discountFee;    //折扣合计

    private String  payMoney;       //实际应付金额
    private String  balance;        //帐户余额

    private String  hadActivity;    //活动提示语

    /**
     * Creates a bean whose fields are all null; the getters still report "" and empty lists for
     * them.
     */
    public TRTJKApiMallOrderFromShoppingCartRetBean() {
    }


    /**
     * Reads fields back in exactly the order writeToParcel wrote them: three store strings, the
     * goods list, the coupon list, then sixteen strings ending with hadActivity. Adding, removing
     * or reordering a field in only one of the two methods shifts every later read onto the wrong
     * value.
     */
    protected TRTJKApiMallOrderFromShoppingCartRetBean(Parcel in) {
        storeId = in.readString();
        storeName = in.readString();
        storeType = in.readString();
        // Each element is rebuilt by the CREATOR given here, so these element types must match the
        // lists passed to writeTypedList.
        goodsList = in.createTypedArrayList(TRTJKApiMallOrderCreateGoodsBean.CREATOR);
        couponList = in.createTypedArrayList(TRTJKApiMallOrderCreateCouponBean.CREATOR);
        totalPrice = in.readString();
        expressCost = in.readString();
        privilegeLevel = in.readString();
        privilegeDesc = in.readString();
        privilegeDiscount = in.readString();
        privilegeFee = in.readString();
        couponCode = in.readString();
        couponName = in.readString();
        couponFee = in.readString();
        points = in.readString();
        pointFee = in.readString();
        activityFee = in.readString();
        discountFee = in.readString();
        payMoney = in.readString();
        balance = in.readString();
        hadActivity = in.readString();
    }

    /**
     * Parcelable requires this static field named CREATOR; createFromParcel defers to the Parcel
     * constructor, and newArray only sizes an array of nulls.
     */
    public static final Creator<TRTJKApiMallOrderFromShoppingCartRetBean> CREATOR = new Creator<TRTJKApiMallOrderFromShoppingCartRetBean>() {
        @Override
        public TRTJKApiMallOrderFromShoppingCartRetBean createFromParcel(Parcel in) {
            return new TRTJKApiMallOrderFromShoppingCartRetBean(in);
        }

        @Override
        public TRTJKApiMallOrderFromShoppingCartRetBean[] newArray(int size) {
            return new TRTJKApiMallOrderFromShoppingCartRetBean[size];
        }
    };

    /**
     * Reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads. Null strings and lists are written as
     * null markers and come back as null, not as the empty values the setters would store.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(storeType);
        dest.writeTypedList(goodsList);
        dest.writeTypedList(couponList);
        dest.writeString(totalPrice);
        dest.writeString(expressCost);
        dest.writeString(privilegeLevel);
        dest.writeString(privilegeDesc);
        dest.writeString(privilegeDiscount);
        dest.writeString(privilegeFee);
        dest.writeString(couponCode);
        dest.writeString(couponName);
        dest.writeString(couponFee);
        dest.writeString(points);
        dest.writeString(pointFee);
        dest.writeString(activityFee);
        dest.writeString(discountFee);
        dest.writeString(payMoney);
        dest.writeString(balance);
        dest.writeString(hadActivity);
    }

    /**
     * Builds JSON-like text: each string value is wrapped in single quotes after a double-quoted
     * key, a null field prints as 'null', and the two lists show through their own toString.
     * Fields are read directly rather than through the getters, so nulls are not replaced here.
     */
    @Override
    public String toString() {
        return "{" +
                "\"storeId\":'" + storeId + '\'' +
                ", \"storeName\":'" + storeName + '\'' +
                ", \"storeType\":'" + storeType + '\'' +
                ", \"goodsList\":" + goodsList +
                ", \"couponList\":" + couponList +
                ", \"totalPrice\":'" + totalPrice + '\'' +
                ", \"expressCost\":'" + expressCost + '\'' +
                ", \"privilegeLevel\":'" + privilegeLevel + '\'' +
                ", \"privilegeDesc\":'" + privilegeDesc + '\'' +
                ", \"privilegeDiscount\":'" + privilegeDiscount + '\'' +
                ", \"privilegeFee\":'" + privilegeFee + '\'' +
                ", \"couponCode\":'" + couponCode + '\'' +
                ", \"couponName\":'" + couponName + '\'' +
                ", \"couponFee\":'" + couponFee + '\'' +
                ", \"points\":'" + points + '\'' +
                ", \"pointFee\":'" + pointFee + '\'' +
                ", \"activityFee\":'" + activityFee + '\'' +
                ", \"discountFee\":'" + discountFee + '\'' +
                ", \"payMoney\":'" + payMoney + '\'' +
                ", \"balance\":'" + balance + '\'' +
                ", \"hadActivity\":'" + hadActivity + '\'' +
                '}';
    }

    /**
     * Returns "" rather than null when the field was never set or arrived as null from a Parcel;
     * the same rule holds for every string getter below.
     */
    public String getStoreId() {
        if (null == storeId) {
            return "";
        }
        return storeId;
    }

    /**
     * A null argument is stored as "", so after any setter call the field is non-null; nulls come
     * only from the no-arg constructor and Parcel reads.
     */
    public void setStoreId(String storeId) {
        if (null == storeId) {
            storeId = "";
        }
        this.storeId = storeId;
    }

    public String getStoreName() {
        if (null == storeName) {
            return "";
        }
        return storeName;
    }

    public void setStoreName(String storeName) {
        if (null == storeName) {
            storeName = "";
        }
        this.storeName = storeName;
    }

    public String getStoreType() {
        if (null == storeType) {
            return "";
        }
        return storeType;
    }

    public void setStoreType(String storeType) {
        if (null == storeType) {
            storeType = "";
        }
        this.storeType = storeType;
    }

    /**
     * On null this returns a fresh empty list that is not stored, so items added to it are lost.
     * Once a list has been set, the stored list itself is returned, and changes to it alter this
     * bean.
     */
    public List<TRTJKApiMallOrderCreateGoodsBean> getGoodsList() {
        if (null == goodsList) {
            return new ArrayList<>();
        }
        return goodsList;
    }

    /**
     * The caller's list is kept by reference, so later changes the caller makes show through
     * getGoodsList; null becomes a new empty list.
     */
    public void setGoodsList(List<TRTJKApiMallOrderCreateGoodsBean> goodsList) {
        if (null == goodsList) {
            goodsList = new ArrayList<>();
        }
        this.goodsList = goodsList;
    }

    /**
     * As with goods, a null coupon list yields a new, unstored empty list on each call.
     */
    public List<TRTJKApiMallOrderCreateCouponBean> getCouponList() {
        if (null == couponList) {
            return new ArrayList<>();
        }
        return couponList;
    }

    /**
     * Stores the given list by reference; null is replaced with an empty list, so this setter
     * never leaves the field null.
     */
    public void setCouponList(List<TRTJKApiMallOrderCreateCouponBean> couponList) {
        if (null == couponList) {
            couponList = new ArrayList<>();
        }
        this.couponList = couponList;
    }

    /**
     * The total is returned exactly as set; for example, "128.00" stays that string. An unset
     * total reads as "", which would fail a numeric parse.
     */
    public String getTotalPrice() {
        if (null == totalPrice) {
            return "";
        }
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        if (null == totalPrice) {
            totalPrice = "";
        }
        this.totalPrice = totalPrice;
    }

    public String getExpressCost() {
        if (null == expressCost) {
            return "";
        }
        return expressCost;
    }

    public void setExpressCost(String expressCost) {
        if (null == expressCost) {
            expressCost = "";
        }
        this.expressCost = expressCost;
    }

    public String getPrivilegeLevel() {
        if (null == privilegeLevel) {
            return "";
        }
        return privilegeLevel;
    }

    public void setPrivilegeLevel(String privilegeLevel) {
        if (null == privilegeLevel) {
            privilegeLevel = "";
        }
        this.privilegeLevel = privilegeLevel;
    }

    public String getPrivilegeDesc() {
        if (null == privilegeDesc) {
            return "";
        }
        return privilegeDesc;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        if (null == privilegeDesc) {
            privilegeDesc = "";
        }
        this.privilegeDesc = privilegeDesc;
    }

    public String getPrivilegeDiscount() {
        if (null == privilegeDiscount) {
            return "";
        }
        return privilegeDiscount;
    }

    public void setPrivilegeDiscount(String privilegeDiscount) {
        if (null == privilegeDiscount) {
            privilegeDiscount = "";
        }
        this.privilegeDiscount = privilegeDiscount;
    }

    public String getPrivilegeFee() {
        if (null == privilegeFee) {
            return "";
        }
        return privilegeFee;
    }

    public void setPrivilegeFee(String privilegeFee) {
        if (null == privilegeFee) {
            privilegeFee = "";
        }
        this.privilegeFee = privilegeFee;
    }

    public String getCouponCode() {
        if (null == couponCode) {
            return "";
        }
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        if (null == couponCode) {
            couponCode = "";
        }
        this.couponCode = couponCode;
    }

    public String getCouponName() {
        if (null == couponName) {
            return "";
        }
        return couponName;
    }

    public void setCouponName(String couponName) {
        if (null == couponName) {
            couponName = "";
        }
        this.couponName = couponName;
    }

    public String getCouponFee() {
        if (null == couponFee) {
            return "";
        }
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        if (null == couponFee) {
            couponFee = "";
        }
        this.couponFee = couponFee;
    }

    public String getPoints() {
        if (null == points) {
            return "";
        }
        return points;
    }

    public void setPoints(String points) {
        if (null == points) {
            points = "";
        }
        this.points = points;
    }

    public String getPointFee() {
        if (null == pointFee) {
            return "";
        }
        return pointFee;
    }

    public void setPointFee(String pointFee) {
        if (null == pointFee) {
            pointFee = "";
        }
        this.pointFee = pointFee;
    }

    public String getActivityFee() {
        if (null == activityFee) {
            return "";
        }
        return activityFee;
    }

    public void setActivityFee(String activityFee) {
        if (null == activityFee) {
            activityFee = "";
        }
        this.activityFee = activityFee;
    }

    public String getDiscountFee() {
        if (null == discountFee) {
            return "";
        }
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        if (null == discountFee) {
            discountFee = "";
        }
        this.discountFee = discountFee;
    }

    /**
     * payMoney is stored on its own and is not derived here from totalPrice, expressCost or the
     * fee fields; whatever was set is what comes back.
     */
    public String getPayMoney() {
        if (null == payMoney) {
            return "";
        }
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        if (null == payMoney) {
            payMoney = "";
        }
        this.payMoney = payMoney;
    }

    public String getBalance() {
        if (null == balance) {
            return "";
        }
        return balance;
    }

    public void setBalance(String balance) {
        if (null == balance) {
            balance = "";
        }
        this.balance = balance;
    }

    /**
     * hadActivity is a String like every other field, so callers test it for emptiness rather than
     * reading a boolean; an unset value reads as "".
     */
    public String getHadActivity() {
        if (null == hadActivity) {
            return "";
        }
        return hadActivity;
    }

    public void setHadActivity(String hadActivity) {
        if (null == hadActivity) {
            hadActivity = "";
        }
        this.hadActivity = hadActivity;
    }
}
