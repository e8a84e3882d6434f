package com.alverel.app.mall.ui.product.bean;

/**
 * A reason to cancel an order or ask a refund.
 */
public class RefundResonBean {
    private String id;
    private String type;
    private String reason;

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }
}
