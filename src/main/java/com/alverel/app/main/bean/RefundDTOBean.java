/*
 * Carries the business order number, business payment number and sign of one refund entry, all as
 * strings. Every getter turns a null field into "", so callers can compare or join the values
 * without null checks. It also means an unset value cannot be told apart from a real empty one.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class RefundDTOBean implements Serializable {
    /**
     * businessOrderNo : MID201218545
     * businessPaymentNo :
     * sign : 1
     */

    private String businessOrderNo;
    private String businessPaymentNo;
    private String sign;

    public String getSign() {
        return sign==null?"":sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo==null?"":businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getBusinessPaymentNo() {
        return businessPaymentNo==null?"":businessPaymentNo;
    }

    public void setBusinessPaymentNo(String businessPaymentNo) {
        this.businessPaymentNo = businessPaymentNo;
    }
}
