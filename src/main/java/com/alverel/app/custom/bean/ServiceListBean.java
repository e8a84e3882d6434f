/*
 * Serializable page of a service list: the current page number and the page total, both held as
 * Strings, plus a detail list and a title list.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceListBean implements Serializable {

    /**
     * Page values stay Strings, so callers comparing PageNo with PageNoSum must parse them first.
     */
    private String PageNo;
    private String PageNoSum;
    private List<ServiceListRetDetailListBean> DetailList;
    private List<MyServiceListRetTitleListBean> TitleList;

    public String getPageNo() {
        return PageNo;
    }

    public void setPageNo(String PageNo) {
        this.PageNo = PageNo;
    }

    public String getPageNoSum() {
        return PageNoSum;
    }

    public void setPageNoSum(String PageNoSum) {
        this.PageNoSum = PageNoSum;
    }

    /**
     * Returned as stored, so this is null when never set, unlike the guarded getters of
     * ServiceListRetDetailListBean.
     */
    public List<ServiceListRetDetailListBean> getDetailList() {
        return DetailList;
    }

    public void setDetailList(List<ServiceListRetDetailListBean> DetailList) {
        this.DetailList = DetailList;
    }

    public List<MyServiceListRetTitleListBean> getTitleList() {
        return TitleList;
    }

    public void setTitleList(List<MyServiceListRetTitleListBean> TitleList) {
        this.TitleList = TitleList;
    }

}
