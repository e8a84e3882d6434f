package com.alverel.app.mall.ui.order.bean;

/**
 * A payment request for the payment gateway (com.sellelio.paysdk): the app, the operation, the
 * signature, the cashier's address and the order to pay.
 */
public class OrderPaymentRequestParam {
    private String appId;
    private String operationType;
    private OrderPaymentRequestDataParam requestData;
    private String sign;
    private String baseUrl;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setRequestData(OrderPaymentRequestDataParam requestData) {
        this.requestData = requestData;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
