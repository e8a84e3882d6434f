/*
 * Holds one page of the user's service list: the current page and the page total as text, a
 * DetailList of service entries and a TitleList tree of headings. Getters return fields unchanged,
 * so the lists may be null.
 */
package com.alverel.app.mine.data;

import java.util.List;

/**
 * 我的服务列表返回数据
 */

public class MyServiceListRetBean {


    private String PageNo;
    /**
     * PageNoSum is the page count; compare it with PageNo only after parsing both, as string
     * comparison orders 10 before 9.
     */
    private String PageNoSum;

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
     * DetailList : [{"SrvID":"CS0003","SrvName":"精细预约 国际部","Price":"50","StandardCount":"1","GiftCount":"0","Notes":"","Picurl":"46843_1.png"},{"SrvID":"CS0004","SrvName":"卧龙凤雏","Price":"50","StandardCount":"1","GiftCount":"0","Notes":"","Picurl":"46843_2.png"}]
     * TitleList : [{"Title":"门诊服务","Value":[{"Title":"门诊服务"}]}]
     */


    private List<MyServiceListRetDetailListBean> DetailList;
    private List<MyServiceListRetTitleListBean> TitleList;

    public List<MyServiceListRetDetailListBean> getDetailList() {
        return DetailList;
    }

    public void setDetailList(List<MyServiceListRetDetailListBean> DetailList) {
        this.DetailList = DetailList;
    }

    public List<MyServiceListRetTitleListBean> getTitleList() {
        return TitleList;
    }

    public void setTitleList(List<MyServiceListRetTitleListBean> TitleList) {
        this.TitleList = TitleList;
    }

}
