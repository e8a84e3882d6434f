package com.sellelio.paysdk.bean;

import java.util.Map;

/**
 * What Alipay's PayTask answers: resultStatus ("9000" paid, "6001" cancelled, else failed),
 * result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
