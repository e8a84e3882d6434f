/*
 * Builds the order/createOrder request through setters only, so nothing here is read back by the
 * app. Amounts are kept as decimal text, while shipmentFee is a double. An int field that is never
 * set stays 0.
 */
package com.alverel.app.main.bean;

import java.util.List;

/**
 * The body of order/createOrder: who orders, where from, the items, the priced amounts and
 * promotions of order/price/queryOrderPrice, the address to ship to and when an unpaid order is
 * cancelled.
 */
public class OrderConfirmBeanParam {

    private String appId;
    private String memberId;
    private String operatorId;
    private String merchantId;
    private String storeId;
    private int orderSource;
    private int claimGoodsType;
    private String memberComment;
    /**
     * Amount, discountAmount and actualAmount should hold the values order/price/queryOrderPrice
     * returned, so the created order matches the priced one.
     */
    private String amount;
    private String discountAmount;
    private String actualAmount;
    /**
     * Unlike the other amounts this is a double, so the value goes out as a number rather than as
     * text.
     */
    private double shipmentFee;
    /**
     * These are the promotions the price query applied, passed on unchanged.
     */
    private List<PromotionsSubs> promotionsSubs;
    /**
     * The receiver name, mobile and one-line address as the confirmation screen shows them.
     */
    private RecipientsAddressModel orderShippingParam;
    private String defaultLogisticsCompanyCode;
    /**
     * This is the time at which the order is cancelled if it is still unpaid.
     */
    private String cancelDateTime;
    /**
     * One entry per SKU, giving the SKU id, quantity, channel and receive type.
     */
    private List<OrderCreatGoodBean> orderItems;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setClaimGoodsType(int claimGoodsType) {
        this.claimGoodsType = claimGoodsType;
    }

    public void setMemberComment(String memberComment) {
        this.memberComment = memberComment;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setShipmentFee(double shipmentFee) {
        this.shipmentFee = shipmentFee;
    }

    public void setPromotionsSubs(List<PromotionsSubs> promotionsSubs) {
        this.promotionsSubs = promotionsSubs;
    }

    public void setOrderShippingParam(RecipientsAddressModel orderShippingParam) {
        this.orderShippingParam = orderShippingParam;
    }

    public void setDefaultLogisticsCompanyCode(String defaultLogisticsCompanyCode) {
        this.defaultLogisticsCompanyCode = defaultLogisticsCompanyCode;
    }

    public void setCancelDateTime(String cancelDateTime) {
        this.cancelDateTime = cancelDateTime;
    }

    public void setOrderItems(List<OrderCreatGoodBean> orderItems) {
        this.orderItems = orderItems;
    }
}
