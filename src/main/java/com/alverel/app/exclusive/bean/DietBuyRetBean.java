/*
 * Holds the summary returned when an order is generated. It carries the store identity, the
 * per-item lines as DietBuyRetGoodBean, the coupons as DietBuyRetCouponBean, and the order-level
 * amounts for membership discount, coupon, points, activity, delivery and amount due. Every amount
 * and count is kept as a String exactly as set, so a caller must parse it before doing arithmetic.
 * No field has a default, and each getter returns null until a value is assigned, the two lists
 * included.
 */
package com.alverel.app.exclusive.bean;

import java.util.List;

/**
 * 订单生成信息返回数据模型
 */


public class DietBuyRetBean {
    private String storeId; // 门店id
    private String storeName; // 门店名称
    private String storeType; // 门店类型
    private List<DietBuyRetGoodBean> goodsList; // 商品列表
    private List<DietBuyRetCouponBean> couponList; // 优惠券列表
    private String totalPrice; // 商品总金额
    private String expressCost; // 配送费
    private String privilegeLevel; // 商家会员等级
    private String privilegeDesc; // 商家会员描述
    private String privilegeDiscount; // 商家会员卡折扣
    private String privilegeFee; // 会员折扣减免
    private String couponCode; // 优惠券代码
    private String couponName; // 优惠券名称
    private String couponFee; // 优惠券金额
    private String points; // 使用积分数
    private String pointFee; // 积分抵扣金额
    private String activityFee; // 活动优惠金额
    private String discountFee; // 优惠总金额
    private String payMoney; // 应付款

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
     * Returns the stored list reference itself, so changes made through it are seen by this bean.
     * It is null when unset.
     */
    public List<DietBuyRetGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DietBuyRetGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Behaves like getGoodsList: it returns the stored reference, or null when unset.
     */
    public List<DietBuyRetCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<DietBuyRetCouponBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Amount as text. A decimal parse such as BigDecimal keeps sums exact, whereas adding "0.1"
     * and "0.2" as doubles gives 0.30000000000000004.
     */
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

    /**
     * A count of points stored as text. It is separate from pointFee, which holds the money those
     * points deduct.
     */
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

    /**
     * Returned exactly as set. Nothing in this class derives it from the other amounts.
     */
    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
