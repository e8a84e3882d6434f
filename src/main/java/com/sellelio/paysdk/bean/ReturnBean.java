package com.sellelio.paysdk.bean;

/**
 * What the gateway hands back to the app about a payment: the merchant's business id and the
 * gateway's transaction id.
 */
public class ReturnBean {

    private String bizId;
    private String txnId;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
