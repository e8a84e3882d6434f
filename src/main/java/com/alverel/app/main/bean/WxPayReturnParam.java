package com.alverel.app.main.bean;

import java.io.Serializable;

/** The WeChat part of api/pay/payment's answer: the prepay id and the request fields as JSON text. */
public class WxPayReturnParam implements Serializable {

    private String prepayId;
    private String apiJson;

    public String getPrepayId() {
        return prepayId;
    }

    public String getApiJson() {
        return apiJson;
    }
}
