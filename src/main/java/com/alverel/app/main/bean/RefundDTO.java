/*
 * Wraps a list of refund entries. A null field is read as a new empty list that is not stored
 * back, so entries must be added through setRefunds.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefundDTO implements Serializable {
     private List<RefundDTOBean> refunds;

    public List<RefundDTOBean> getRefunds() {
        return refunds == null ? new ArrayList<>() : refunds;
    }


    public void setRefunds(List<RefundDTOBean> refunds) {
        this.refunds = refunds;
    }
}
