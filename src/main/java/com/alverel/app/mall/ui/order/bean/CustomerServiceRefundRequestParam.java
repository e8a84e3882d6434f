/*
 * Holds one page of after-sales refund results: the total and page counts, the rows as
 * CsRefundOrderBean items, and the first and last navigation page values, with every count kept as
 * a string. Each getter turns a null field into an empty string or an empty list, so callers need
 * no null checks. The setters store whatever they are given, null included.
 */
package com.alverel.app.mall.ui.order.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后-退款申请参数
 */
public class CustomerServiceRefundRequestParam {

    private String total;
    private String pages;
    private List<CsRefundOrderBean> list;
    private String navigateFirstPage;
    private String navigateLastPage;

    public String getTotal() {
        return total == null ? "" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPages() {
        return pages == null ? "" : pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public List<CsRefundOrderBean> getList() {
        // While list is null, each call returns a new empty list that is not stored, so rows added
        // to it are lost; use setList to keep them.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<CsRefundOrderBean> list) {
        this.list = list;
    }

    public String getNavigateFirstPage() {
        return navigateFirstPage == null ? "" : navigateFirstPage;
    }

    public void setNavigateFirstPage(String navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public String getNavigateLastPage() {
        return navigateLastPage == null ? "" : navigateLastPage;
    }

    public void setNavigateLastPage(String navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }
}
