/*
 * Holds one goods line of an order as the server sends it. Every field is a string, prices and
 * counts included, and there are getters but no setters, so values come from deserialization.
 * Being Serializable lets a line be put into an Intent or Bundle.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;

/**
 * A goods line of an order in the lists (childOrderId: the line's id; prices in cents).
 */
public class TRTJKApiMallOrderGoodsBean implements Serializable {
    private String childOrderId;
    private String goodsId;
    private String goodsName;
    private String skuId;
    private String skuAttribute;
    private String skuImageUrl;
    private String unitPrice;
    private String goodsNum;

    public String getChildOrderId() {
        return childOrderId;
    }

    public String getGoodsId() {
        return goodsId;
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

    @Override
    public String toString() {
        // Shows only the line id, name and count, e.g. "TRTJKApiMallOrderGoodsBean{c1 Tea x2}"; a
        // null field prints as "null".
        return "TRTJKApiMallOrderGoodsBean{" + childOrderId + " " + goodsName + " x" + goodsNum + "}";
    }
}
