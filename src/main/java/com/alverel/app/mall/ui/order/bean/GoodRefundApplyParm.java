/*
 * Holds a goods refund application: the order-goods id, a reason id, a free-text explanation and
 * image URLs. Getters swap null for an empty string or a fresh empty list, so reads through them
 * never see null, but the fields themselves may still be null.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodRefundApplyParm implements Serializable {

    private String orderGoodsId;
    private String reasonId;
    private String explain;
    /**
     * Unlike EvaluationBean, this list starts null, so getImageUrl builds a new, unstored list
     * until setImageUrl is called.
     */
    private List<String> imageUrl;

    public String getOrderGoodsId() {
        return orderGoodsId == null ? "" : orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public String getReasonId() {
        return reasonId == null ? "" : reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getExplain() {
        return explain == null ? "" : explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<String> getImageUrl() {
        return imageUrl == null ? new ArrayList<>() : imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

}
