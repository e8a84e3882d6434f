/*
 * Holds one after-sales refund row as the server sends it: ids, status code, amount, and store and
 * goods fields, all as strings and readable only through getters.
 */
package com.alverel.app.mall.ui.order.bean;

/**
 * A refund in the after-sales list (id: its order's id).
 */
public class CsRefundOrderBean {
    private String id;
    private String refundOrderNo;
    /**
     * A code such as REFUND_APPLY, which RefundStates turns into words.
     */
    private String refundStatus;
    /**
     * Cents as text; CustomerServiceAdapter parses it, so "12345" shows as 123.45.
     */
    private String refundMoney;
    private String storeName;
    private String goodsName;
    private String skuAttribute;
    private String goodsNum;
    private String skuImageUrl;

    public String getId() {
        return id;
    }

    public String getRefundOrderNo() {
        return refundOrderNo;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSkuAttribute() {
        return skuAttribute;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getSkuImageUrl() {
        return skuImageUrl;
    }
}
