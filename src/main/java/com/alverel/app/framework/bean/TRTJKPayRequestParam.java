package com.alverel.app.framework.bean;

/**
 * A payment request for the payment gateway: the app, the operation, the signature, the cashier's
 * address and the order to pay (its pre-pay id and time, yyyyMMddHHmmss).
 */
public class TRTJKPayRequestParam {

    private String appId;
    private String operationType;
    private String sign;
    private String baseUrl;
    private RequestData requestData;

    public TRTJKPayRequestParam(String prePayId, String bizTime) {
        requestData = new RequestData(prePayId, bizTime);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String toString() {
        return "TRTJKPayRequestParam{" + operationType + ", prePayId=" + requestData.prePayId + "}";
    }

    /** The order the payment is for. */
    static class RequestData {
        private final String version = "1.5.0";
        private final String prePayId;
        private final String bizTime;

        RequestData(String prePayId, String bizTime) {
            this.prePayId = prePayId;
            this.bizTime = bizTime;
        }
    }
}
