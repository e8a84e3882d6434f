package com.alverel.app.mall.ui.order.bean;

/**
 * Asks a refund of a paid order not yet sent, with the reason picked.
 */
public class UnreceiveOrderRefundRequestParam {
    private String id;
    private String reasonId;
    private String explain;

    public void setId(String id) {
        this.id = id;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
