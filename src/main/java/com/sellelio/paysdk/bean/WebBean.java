package com.sellelio.paysdk.bean;

/**
 * A payment request as the app passes it: the app, the operation (e.g. eigpay.esp.h5.cashier), its
 * request data (JSON text), the signature and the gateway's or cashier's address.
 */
public class WebBean {

    private String appId;
    private String operationType;
    private String requestData;
    private String sign;
    private String baseUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
