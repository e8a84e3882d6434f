/*
 * Holds one order as shown in an order list: ids, store, amounts, statuses and its goods lines,
 * made Serializable so the whole object can go through Java serialization. Unlike the parcelable
 * order beans, ids and amounts here are int, while statuses, type codes and the creation time stay
 * strings exactly as received. Nothing is parsed, checked or derived; every setter stores its
 * argument as is. Serialization walks goodsList too, so the list and each
 * TRTJKApiMallOrderGoodsBean in it must be serializable, or writing the object throws
 * NotSerializableException.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;
import java.util.List;

public class TRTJKApiMallOrderListBean implements Serializable {
    private int id;
    private String orderNo;
    private String payNo;
    private int storeId;
    private String storeName;
    private String storeType;
    private int memberId;
    /**
     * Amounts are int, so they cannot hold fractional values; goodsPrice, discountFee and payMoney
     * are stored independently and nothing here checks that they agree.
     */
    private int goodsPrice;
    private int discountFee;
    private int payMoney;
    /**
     * Creation time is a string kept as received and never parsed by this class.
     */
    private String createdTime;
    private String deliverType;
    /**
     * The three status strings are free text; this class neither checks them against a set of
     * values nor keeps them consistent with each other.
     */
    private String userOrderStatus;
    private String payStatus;
    /**
     * Stored separately from goodsList, so nothing here keeps it in step with the list's size or
     * the quantities in it.
     */
    private int totalGoodsNum;
    private String commentStatus;
    private String refundOrderStatus;
    /**
     * Serialized together with the order; a null list is allowed and deserializes as null.
     */
    private List<TRTJKApiMallOrderGoodsBean> goodsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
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

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getUserOrderStatus() {
        return userOrderStatus;
    }

    public void setUserOrderStatus(String userOrderStatus) {
        this.userOrderStatus = userOrderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(int totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getRefundOrderStatus() {
        return refundOrderStatus;
    }

    public void setRefundOrderStatus(String refundOrderStatus) {
        this.refundOrderStatus = refundOrderStatus;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<TRTJKApiMallOrderGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<TRTJKApiMallOrderGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
