/*
 * Serializable body of a price calculation result: order-level amounts, ids and types as strings,
 * plus lists of per-order price entries and promotion entries. Getters return fields as stored,
 * except getPromotionsSubs, which gives an empty list for null. toString prints all fourteen
 * fields directly.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaluculaterPriceServiceBodyData implements Serializable {

    /**
     * Amounts are held as strings, so callers must parse them before any arithmetic, and a null or
     * non-numeric value fails at that parse rather than here.
     */
    private String actualAmount;
    private String actualTotalAmountOfGoods;
    private String amount;
    private String discountAmount;
    /**
     * Member, merchant and store ids are also strings and come back from their getters with no
     * null handling.
     */
    private String memberId;
    private String merchantId;
    /**
     * This list's getter has no null guard, so getOrderPriceDTOS returns null when the field was
     * never set.
     */
    private List<OrderPriceDTOS> orderPriceDTOS;
    private String orderPromotion;
    private String orderSource;
    private String orderType;
    /**
     * The shipment fee is text too and follows the same parse-before-use rule as the other
     * amounts.
     */
    private String shipmentFee;
    private String storeId;
    private String settlementAmount;
    /**
     * Promotion entries, read through getPromotionsSubs, which never returns null.
     */
    private List<PromotionsSubs> promotionsSubs;

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getActualTotalAmountOfGoods() {
        return actualTotalAmountOfGoods;
    }

    public void setActualTotalAmountOfGoods(String actualTotalAmountOfGoods) {
        this.actualTotalAmountOfGoods = actualTotalAmountOfGoods;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public List<OrderPriceDTOS> getOrderPriceDTOS() {
        return orderPriceDTOS;
    }

    public void setOrderPriceDTOS(List<OrderPriceDTOS> orderPriceDTOS) {
        this.orderPriceDTOS = orderPriceDTOS;
    }

    public String getOrderPromotion() {
        return orderPromotion;
    }

    public void setOrderPromotion(String orderPromotion) {
        this.orderPromotion = orderPromotion;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getShipmentFee() {
        return shipmentFee;
    }

    public void setShipmentFee(String shipmentFee) {
        this.shipmentFee = shipmentFee;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public List<PromotionsSubs> getPromotionsSubs() {
        // The empty list is made on each call and not kept, so adding to it leaves the field null;
        // setPromotionsSubs must be called to store entries.
        if (promotionsSubs==null){
            return new ArrayList<>();
        }
        return promotionsSubs;
    }

    public void setPromotionsSubs(List<PromotionsSubs> promotionsSubs) {
        this.promotionsSubs = promotionsSubs;
    }

    @Override
    public String toString() {
        // Reads the raw fields, so a null promotions list prints as null here even though its
        // getter returns an empty list; list entries print through their own toString.
        return "CaluculaterPriceServiceBodyData{" +
                "actualAmount='" + actualAmount + '\'' +
                ", actualTotalAmountOfGoods='" + actualTotalAmountOfGoods + '\'' +
                ", amount='" + amount + '\'' +
                ", discountAmount='" + discountAmount + '\'' +
                ", memberId='" + memberId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", orderPriceDTOS=" + orderPriceDTOS +
                ", orderPromotion='" + orderPromotion + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", orderType='" + orderType + '\'' +
                ", shipmentFee='" + shipmentFee + '\'' +
                ", storeId='" + storeId + '\'' +
                ", settlementAmount='" + settlementAmount + '\'' +
                ", promotionsSubs=" + promotionsSubs +
                '}';
    }
}
