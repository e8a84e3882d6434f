/*
 * Serializable wrapper for a single pre-order info string, returned exactly as set, null included.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class AlipayReturnParamBean implements Serializable {

    private String preOrderInfo;

    public String getPreOrderInfo() {
        return preOrderInfo;
    }

    public void setPreOrderInfo(String preOrderInfo) {
        this.preOrderInfo = preOrderInfo;
    }
}
