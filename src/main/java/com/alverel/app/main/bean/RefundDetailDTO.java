/*
 * Wraps a list of refund detail records. A null list is read back as a new empty list that is not
 * stored, so changes to it are lost unless passed to setRefundList.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefundDetailDTO implements Serializable {
    private List<RefundDetailBean> refundList;

    public List<RefundDetailBean> getRefundList() {
        return refundList == null ? new ArrayList<>() : refundList;
    }

    public void setRefundList(List<RefundDetailBean> refundList) {
        this.refundList = refundList;
    }
}
