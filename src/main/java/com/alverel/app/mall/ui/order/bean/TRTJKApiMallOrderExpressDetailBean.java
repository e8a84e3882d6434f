package com.alverel.app.mall.ui.order.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's parcel: the courier, its number, its state (e.g. ON_THE_WAY, SIGNED) and the tracking steps, newest first.
 */
public class TRTJKApiMallOrderExpressDetailBean {
    private String expressNo;
    private String expressCompany;
    private String state;
    private List<ExpressContentBean> traceList;

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getState() {
        return state;
    }

    public List<ExpressContentBean> getTraceList() {
        return traceList == null ? new ArrayList<ExpressContentBean>() : traceList;
    }
}
