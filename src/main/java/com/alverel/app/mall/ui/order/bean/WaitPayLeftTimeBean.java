/*
 * Carries, as a long in a Serializable object, the remaining time a pending order may still wait
 * for payment.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;

public class WaitPayLeftTimeBean implements Serializable {

    //剩余等待支付时间
    private long waitPayLostTime;

    public long getWaitPayLostTime() {
        return waitPayLostTime;
    }

    public void setWaitPayLostTime(long waitPayLostTime) {
        this.waitPayLostTime = waitPayLostTime;
    }
}
