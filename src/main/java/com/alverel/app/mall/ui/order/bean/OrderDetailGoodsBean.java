/*
 * Holds one goods line of an order detail as strings: ids, name, SKU, unit price, quantity and
 * paid amount in cents, whether a refund may be requested, and the latest refund's id and status.
 * It is Serializable for Bundle or Intent extras.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;

/**
 * A goods line of an order in its detail: what was paid for it and its latest refund (prices in cents).
 */
public class OrderDetailGoodsBean implements Serializable {
    private String childOrderId;
    private String orderId;
    private String goodsId;
    private String goodsName;
    private String skuAttribute;
    private String skuImageUrl;
    private String unitPrice;
    private String goodsNum;
    private String privilegeFee;
    private String payMoney;
    /**
     * "YES" allows a refund in OrderGoodsAdapter2; any other value, null included, does not.
     */
    private String canApplyRefund;
    private String lastRefundOrderId;
    private String lastRefundOrderStatus;

    public String getChildOrderId() {
        return childOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuAttribute() {
        return skuAttribute;
    }

    public String getSkuImageUrl() {
        return skuImageUrl;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getPrivilegeFee() {
        return privilegeFee;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getCanApplyRefund() {
        return canApplyRefund;
    }

    public String getLastRefundOrderId() {
        return lastRefundOrderId;
    }

    public String getLastRefundOrderStatus() {
        // Null becomes "", so callers can test isEmpty(); OrderGoodsAdapter2 does so to decide
        // whether to show the refund slot.
        return lastRefundOrderStatus == null ? "" : lastRefundOrderStatus;
    }
}
