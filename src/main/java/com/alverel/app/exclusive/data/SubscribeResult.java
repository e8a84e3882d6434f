/*
 * Holds a booking's result: the order id, a prepay order id and a creation time, all kept as
 * strings with plain accessors, so an unset value reads as null.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * Description: 服务预约结果
 */
public class SubscribeResult implements Serializable {

    /**
     * OrderID : SJ20181206032457T|000000000|000
     * PrePayOrderID :
     * createTime : 1544087097097
     */

    private String OrderID;
    private String PrePayOrderID;
    /**
     * createTime is text, so callers that need a number must parse it themselves.
     */
    private String createTime;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getPrePayOrderID() {
        return PrePayOrderID;
    }

    public void setPrePayOrderID(String prePayOrderID) {
        PrePayOrderID = prePayOrderID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
