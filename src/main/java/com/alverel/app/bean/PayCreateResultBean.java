/*
 * Serializable holder for the outcome of creating a payment: a payment number, success and failure
 * flags, and an AlipayReturnParamBean or WxPayReturnParam carrying the returned parameters, each
 * reached through a plain getter and setter.
 */
package com.alverel.app.bean;

import com.alverel.app.main.bean.AlipayReturnParamBean;
import com.alverel.app.main.bean.WxPayReturnParam;

import java.io.Serializable;

public class PayCreateResultBean implements Serializable {
    /**
     * Both return-parameter fields can be set independently of each other and of the flags below.
     */
    private AlipayReturnParamBean alipayReturnParam;
    private WxPayReturnParam wxPayReturnParam;
    /**
     * Success and failure are separate booleans that both default to false, so a fresh result
     * reads as neither succeeded nor failed.
     */
    private boolean paymentFail;
    private String paymentNo;
    private boolean paymentSuccess;

    public WxPayReturnParam getWxPayReturnParam() {
        return wxPayReturnParam;
    }

    public void setWxPayReturnParam(WxPayReturnParam wxPayReturnParam) {
        this.wxPayReturnParam = wxPayReturnParam;
    }

    public AlipayReturnParamBean getAlipayReturnParam() {
        return alipayReturnParam;
    }

    public void setAlipayReturnParam(AlipayReturnParamBean alipayReturnParam) {
        this.alipayReturnParam = alipayReturnParam;
    }

    public boolean isPaymentFail() {
        return paymentFail;
    }

    public void setPaymentFail(boolean paymentFail) {
        this.paymentFail = paymentFail;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public boolean isPaymentSuccess() {
        return paymentSuccess;
    }

    public void setPaymentSuccess(boolean paymentSuccess) {
        this.paymentSuccess = paymentSuccess;
    }
}
