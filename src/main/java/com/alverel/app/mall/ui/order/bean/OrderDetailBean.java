/*
 * Holds the detail returned for one order: identifiers, store and member data, a price breakdown,
 * status fields, and nested express, shop and goods-list objects. Every amount and count is kept
 * as a string, so any arithmetic needs parsing first. The string getters and getGoodsList replace
 * null with an empty value. getExpress and getShop return the field as is, so callers must
 * null-check those two. toString reads the fields directly and prints null where a getter would
 * give an empty string.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 订单详情返回对象信息
public class OrderDetailBean implements Serializable {

    private String id;
    private String orderNo;
    private String payNo;
    /**
     * payChannel is kept as received; nothing here checks it against a fixed set of channels.
     */
    private String payChannel;
    private String storeId;
    private String storeName;
    private String storeType;
    private String memberId;
    /**
     * goodsPrice through payMoney are the money parts of the order, held as strings. Nothing here
     * sums them or checks that payMoney matches the others, so any total shown must come from
     * these values as sent.
     */
    private String goodsPrice;
    private String expressCost;
    private String privilegeFee;
    private String couponFee;
    /**
     * points and pointFee are stored separately, and this class does not derive one from the
     * other.
     */
    private String points;
    private String pointFee;
    private String activityFee;
    private String discountFee;
    private String payMoney;
    private String cancelReason;
    /**
     * Stored as the raw string received; no date parsing or format is applied here.
     */
    private String createdTime;
    private String  deliverType;  /* 配送方式 */
    private String  userOrderStatus;  /* 用户端订单状态 */
    /**
     * express and shop may be null; unlike the string fields, they have no empty default.
     */
    private OrderDetailExpressBean express;
    private OrderDetailShopBean shop;
    /**
     * Left null until set; getGoodsList then returns a new empty list on each call that is not
     * kept, so adding items to it changes nothing here.
     */
    private List<OrderDetailGoodsBean> goodsList;
    /**
     * A string count that is not derived from goodsList, so it can differ from the list size.
     */
    private String  totalGoodsNum;
    /**
     * Separate from userOrderStatus; the class keeps both and does not combine them into one
     * state.
     */
    private String refundOrderStatus;

    /**
     * Returns an empty string when the id was never set, which callers cannot tell apart from an
     * id that was set to an empty string.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayNo() {
        return payNo == null ? "" : payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getPayChannel() {
        return payChannel == null ? "" : payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreType() {
        return storeType == null ? "" : storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getGoodsPrice() {
        return goodsPrice == null ? "" : goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getExpressCost() {
        return expressCost == null ? "" : expressCost;
    }

    public void setExpressCost(String expressCost) {
        this.expressCost = expressCost;
    }

    public String getPrivilegeFee() {
        return privilegeFee == null ? "" : privilegeFee;
    }

    public void setPrivilegeFee(String privilegeFee) {
        this.privilegeFee = privilegeFee;
    }

    public String getCouponFee() {
        return couponFee == null ? "" : couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getPoints() {
        return points == null ? "" : points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPointFee() {
        return pointFee == null ? "" : pointFee;
    }

    public void setPointFee(String pointFee) {
        this.pointFee = pointFee;
    }

    public String getActivityFee() {
        return activityFee == null ? "" : activityFee;
    }

    public void setActivityFee(String activityFee) {
        this.activityFee = activityFee;
    }

    public String getDiscountFee() {
        return discountFee == null ? "" : discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public String getPayMoney() {
        return payMoney == null ? "" : payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getCancelReason() {
        return cancelReason == null ? "" : cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDeliverType() {
        return deliverType == null ? "" : deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    /**
     * Returns null when no express data was set, so check it before reading its fields.
     */
    public OrderDetailExpressBean getExpress() {
        return express;
    }

    public void setExpress(OrderDetailExpressBean express) {
        this.express = express;
    }

    /**
     * Like getExpress, this can return null.
     */
    public OrderDetailShopBean getShop() {
        return shop;
    }

    public void setShop(OrderDetailShopBean shop) {
        this.shop = shop;
    }

    /**
     * An unset list yields zero items instead of a NullPointerException, so callers can iterate
     * without a check.
     */
    public List<OrderDetailGoodsBean> getGoodsList() {
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public void setGoodsList(List<OrderDetailGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getTotalGoodsNum() {
        return totalGoodsNum == null ? "" : totalGoodsNum;
    }

    public void setTotalGoodsNum(String totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    /**
     * Returns the status as the raw string; no mapping to display text is done here.
     */
    public String getUserOrderStatus() {
        return userOrderStatus == null ? "" : userOrderStatus;
    }

    public void setUserOrderStatus(String userOrderStatus) {
        this.userOrderStatus = userOrderStatus;
    }

    public String getRefundOrderStatus() {
        return refundOrderStatus == null ? "" : refundOrderStatus;
    }

    public void setRefundOrderStatus(String refundOrderStatus) {
        this.refundOrderStatus = refundOrderStatus;
    }

    @Override
    public String toString() {
        // Builds a debug string from the raw fields and calls toString on express, shop and the
        // list items, so their own output appears nested; null fields print as null.
        return "OrderDetailBean{" +
                "id='" + id + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", payNo='" + payNo + '\'' +
                ", payChannel='" + payChannel + '\'' +
                ", storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeType='" + storeType + '\'' +
                ", memberId='" + memberId + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", expressCost='" + expressCost + '\'' +
                ", privilegeFee='" + privilegeFee + '\'' +
                ", couponFee='" + couponFee + '\'' +
                ", points='" + points + '\'' +
                ", pointFee='" + pointFee + '\'' +
                ", activityFee='" + activityFee + '\'' +
                ", discountFee='" + discountFee + '\'' +
                ", payMoney='" + payMoney + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", deliverType='" + deliverType + '\'' +
                ", userOrderStatus='" + userOrderStatus + '\'' +
                ", express=" + express +
                ", shop=" + shop +
                ", goodsList=" + goodsList +
                ", totalGoodsNum='" + totalGoodsNum + '\'' +
                ", refundOrderStatus='" + refundOrderStatus + '\'' +
                '}';
    }
}
