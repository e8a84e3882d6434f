/*
 * Pairs one order item id with a SKU quantity; the id getter gives "" for null and an unset
 * quantity reads as 0.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class PostSaleCreateItemParamList implements Serializable {

    private String orderItemId;
    private int orderSkuQuantity;

    public String getOrderItemId() {
        return orderItemId == null ? "" : orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public int getOrderSkuQuantity() {
        return orderSkuQuantity;
    }

    public void setOrderSkuQuantity(int orderSkuQuantity) {
        this.orderSkuQuantity = orderSkuQuantity;
    }
}
