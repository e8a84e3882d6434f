package com.alverel.app.mall.ui.order.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the member's orders: how many there are in all, and this page's.
 */
public class TRTJKApiMallOrderRecordBean {
    private int total;
    private int pages;
    private List<TRTJKApiMallOrderListBean> list;

    public int getTotal() {
        return total;
    }

    public List<TRTJKApiMallOrderListBean> getList() {
        return list == null ? new ArrayList<TRTJKApiMallOrderListBean>() : list;
    }
}
