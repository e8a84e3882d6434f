/*
 * Holds the detail of one service: id, name, parent, price, standard and gift counts, notes,
 * sub-code range, sub-code, work station, a picture list and a nested title tree. Unlike the order
 * beans, its getters return fields unchanged, so any of them can be null and callers must check
 * before use.
 */
package com.alverel.app.mine.data;

import java.util.List;

/**
 * 我的服务信息返回数据
 */

public class MyServiceInfoRetBean {


    /**
     * SrvID : CS0003
     * SrvName : 精细预约 国际部            (本院级别分为3级：院级、二级、一级  （院级需在后台直接配置医生与时间安排，                 二级、一级 根据会员编号查到所处部门及级别自动产生可预约时间））
     * SrvParentName : OP001
     * Price : 50
     * StandardCount : 1
     * GiftCount : 0
     * Notes :
     * Picurl : ["46843_1.png","46843_2.png","46843_3.png","46843_4.png","46843_5.png","46843_6.png","46843_7.png","46843_8.png","46843_9.png"]      （轮播图）
     * SubBhRange : OP001,OP002
     * Subbh : TES215
     * WorkStation :
     * TitleList : [{"Title":"主任医生","Value":[{"Title":""}]}]
     */

    private String SrvID;
    private String SrvName;
    private String SrvParentName;
    private String Price;
    /**
     * StandardCount and GiftCount are counts in text form, 1 and 0 in the sample, and need parsing
     * before arithmetic.
     */
    private String StandardCount;
    private String GiftCount;
    private String Notes;
    /**
     * SubBhRange keeps a comma-separated list as one string, OP001,OP002 in the sample; no
     * splitting happens in this class.
     */
    private String SubBhRange;
    private String Subbh;
    private String WorkStation;
    /**
     * Picurl is a list of objects here, whereas the list entry class keeps Picurl as a single
     * string.
     */
    private List<MyServiceListRetPicurlList> Picurl;
    /**
     * TitleList is a two-level tree: each entry has a Title and a Value list whose items each hold
     * one Title.
     */
    private List<MyServiceListRetTitleListBean> TitleList;


    public String getSrvID() {
        return SrvID;
    }

    public void setSrvID(String SrvID) {
        this.SrvID = SrvID;
    }

    public String getSrvName() {
        return SrvName;
    }

    public void setSrvName(String SrvName) {
        this.SrvName = SrvName;
    }

    public String getSrvParentName() {
        return SrvParentName;
    }

    public void setSrvParentName(String SrvParentName) {
        this.SrvParentName = SrvParentName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getStandardCount() {
        return StandardCount;
    }

    public void setStandardCount(String StandardCount) {
        this.StandardCount = StandardCount;
    }

    public String getGiftCount() {
        return GiftCount;
    }

    public void setGiftCount(String GiftCount) {
        this.GiftCount = GiftCount;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<MyServiceListRetPicurlList> getPicurl() {
        return Picurl;
    }

    public void setPicurl(List<MyServiceListRetPicurlList> Picurl) {
        this.Picurl = Picurl;
    }

    public String getSubBhRange() {
        return SubBhRange;
    }

    public void setSubBhRange(String SubBhRange) {
        this.SubBhRange = SubBhRange;
    }

    public String getSubbh() {
        return Subbh;
    }

    public void setSubbh(String Subbh) {
        this.Subbh = Subbh;
    }

    public String getWorkStation() {
        return WorkStation;
    }

    public void setWorkStation(String WorkStation) {
        this.WorkStation = WorkStation;
    }

    public List<MyServiceListRetTitleListBean> getTitleList() {
        return TitleList;
    }

    public void setTitleList(List<MyServiceListRetTitleListBean> TitleList) {
        this.TitleList = TitleList;
    }

}
