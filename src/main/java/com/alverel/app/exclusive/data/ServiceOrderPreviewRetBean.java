/*
 * Carries the preview of a service order: pricing, institution contact details, the buyer's
 * contact data, the item's name and description, the coupon applied, and the coupons on offer.
 * Each String getter returns an empty string for a null field, and getCouponList returns an empty
 * list for a null one.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceOrderPreviewRetBean implements Serializable {

    //    Price varchar 项目价格
//    PicUrl varchar 项目缩略图
//    Amount varchar 项目总价,要付款的金额
//    SubTel varchar 机构联系方式
//    SubAddress varchar 机构地址
//    Phone varchar 联系电话
//    HH varchar 联系人
//    Quantity varchar 数量
//    ProductName varchar 项目
//    ProductDes varchar 服务项目描述
//    CouponInfo varchar 优惠券信息
//    CouponAmount varchar 优惠的金额
//    CouponList List 优惠券列表
//    Subbh varchar 机构号
    private String Price;
    private String PicUrl;
    /**
     * Amount, Price, Quantity and CouponAmount are all text. To compute with them, parse the
     * getter result, remembering that an unset value arrives as an empty string, on which
     * Float.parseFloat throws NumberFormatException.
     */
    private String Amount;
    private String SubTel;
    private String SubAddress;
    private String Phone;
    private String HH;
    private String Quantity;
    private String ProductName;
    private String ProductDes;
    /**
     * CouponInfo and CouponAmount are kept independent of each other and of Amount, so setting one
     * never updates the others.
     */
    private String CouponInfo;
    private String CouponAmount;
    private String Subbh;

    /**
     * A null here makes getCouponList create a new empty ArrayList on every call, so coupons added
     * to the returned list are lost; use setCouponList to attach them. In toString the elements
     * print through their own toString, which ServiceCouponBean does not override.
     */
    private List<ServiceCouponBean> CouponList;

    @Override
    public String toString() {
        // Builds the string from the fields rather than the getters, so a null shows as null here
        // but as an empty string through getPrice and the rest. This helps tell unset values from
        // empty ones when logging.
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

    public String getPrice() {
        return Price == null ? "" : Price;
    }

    public void setPrice(String price) {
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

    public List<ServiceCouponBean> getCouponList() {
        return CouponList == null ? new ArrayList<ServiceCouponBean>() : CouponList;
    }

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
