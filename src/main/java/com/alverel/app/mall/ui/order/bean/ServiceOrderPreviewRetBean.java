/*
 * Holds the result of a service-order checkout preview: price and amount, contact and address
 * data, product details, a coupon summary and the list of usable ServiceCouponBean coupons. The
 * string getters and getCouponList replace null with an empty value. getPrice returns the float
 * field, which is 0.0 when unset. toString reads the raw fields, so nulls print as null.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 购物车结算预览，返回可用优惠信息
public class ServiceOrderPreviewRetBean implements Serializable {

    /**
     * Price is the only numeric field. Amount, Quantity and CouponAmount are strings, so comparing
     * or adding them to Price needs parsing first, and a float may not hold a decimal price
     * exactly.
     */
    private float Price;
    private String PicUrl;
    private String Amount;
    /**
     * SubTel, SubAddress and Phone are stored as given, with no format check here.
     */
    private String SubTel;
    private String SubAddress;
    private String Phone;
    private String HH;
    private String Quantity;
    private String ProductName;
    private String ProductDes;
    /**
     * CouponInfo and CouponAmount are kept as given; nothing here derives them from CouponList.
     */
    private String CouponInfo;
    private String CouponAmount;
    private List<ServiceCouponBean> CouponList; // 优惠券使用清单
    private String Subbh; // 用户id

    @Override
    public String toString() {
        // Wraps Price in quotes like the string fields, so a price of 12.5 prints as Price='12.5'.
        return "ServiceOrderPreviewRetBean{" +
                "Price='" + Price + '\'' +
                ", PicUrl='" + PicUrl + '\'' +
                ", Amount='" + Amount + '\'' +
                ", SubTel='" + SubTel + '\'' +
                ", SubAddress='" + SubAddress + '\'' +
                ", Phone='" + Phone + '\'' +
                ", HH='" + HH + '\'' +
                ", Quantity='" + Quantity + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductDes='" + ProductDes + '\'' +
                ", CouponInfo='" + CouponInfo + '\'' +
                ", CouponAmount='" + CouponAmount + '\'' +
                ", CouponList=" + CouponList +
                ", Subbh='" + Subbh + '\'' +
                '}';
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public String getPicUrl() {
        return PicUrl == null ? "" : PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getAmount() {
        return Amount == null ? "" : Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getSubTel() {
        return SubTel == null ? "" : SubTel;
    }

    public void setSubTel(String subTel) {
        SubTel = subTel;
    }

    public String getSubAddress() {
        return SubAddress == null ? "" : SubAddress;
    }

    public void setSubAddress(String subAddress) {
        SubAddress = subAddress;
    }

    public String getPhone() {
        return Phone == null ? "" : Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getHH() {
        return HH == null ? "" : HH;
    }

    public void setHH(String HH) {
        this.HH = HH;
    }

    public String getQuantity() {
        return Quantity == null ? "" : Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getProductName() {
        return ProductName == null ? "" : ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductDes() {
        return ProductDes == null ? "" : ProductDes;
    }

    public void setProductDes(String productDes) {
        ProductDes = productDes;
    }

    public String getCouponInfo() {
        return CouponInfo == null ? "" : CouponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        CouponInfo = couponInfo;
    }

    public String getCouponAmount() {
        return CouponAmount == null ? "" : CouponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        CouponAmount = couponAmount;
    }

    /**
     * An unset list gives a fresh empty list that is not stored, so callers can loop over it, but
     * items added to it are lost.
     */
    public List<ServiceCouponBean> getCouponList() {
        return CouponList == null ? new ArrayList<>() : CouponList;
    }

    /**
     * Stores the given list without copying, so later changes to that list show through
     * getCouponList.
     */
    public void setCouponList(List<ServiceCouponBean> couponList) {
        CouponList = couponList;
    }

    public String getSubbh() {
        return Subbh == null ? "" : Subbh;
    }

    public void setSubbh(String subbh) {
        Subbh = subbh;
    }
}
