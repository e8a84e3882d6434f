/*
 * Describes one service item: its ID, names, price, notes, unit text, institution and
 * service-point codes, picture and title lists, and a cart count. Unlike most beans in this
 * package, its getters return fields exactly as stored, so any of the strings or lists may come
 * back null and callers must check.
 */
package com.alverel.app.exclusive.data;

import java.util.List;

public class ServiceInfoRetBean {

    /**
     * SrvID : 110140
     * SrvName : 舒心体验 舒筋活络
     * SrvParentName : 推拿博格尔
     * Price : 80
     * GiftCount : 0
     */

    private String SrvID;
    /**
     * SrvName and SrvParentName are separate strings that nothing here joins, so a display needing
     * both must combine them itself.
     */
    private String SrvName;
    private String SrvParentName;
    /**
     * Price is kept as text, so any arithmetic on it needs parsing by the caller, and a null or
     * non-numeric value has to be handled there.
     */
    private String Price;
    private String SubBhRange;

    private String GiftCount;//未使用
    private String Notes;//项目说明
    /**
     * 购物车数量
     */
    private int times = 1;
    /**
     * 规格  为字符串 如：/个，/份 等
     */
    private String StandardCount;

    private List<MyServiceListRetPicurlList> Picurl;

    /**
     * 机构编号
     */
    private String Subbh;
    /**
     * 该项目所属服务点
     */
    private String WorkStation;

    /**
     * 标题列表
     */
    private List<MyServiceListRetTitleListBean> TitleList;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getSrvID() {
        return SrvID;
    }

    public void setSrvID(String srvID) {
        SrvID = srvID;
    }

    public String getSrvName() {
        return SrvName;
    }

    public void setSrvName(String srvName) {
        SrvName = srvName;
    }

    public String getSrvParentName() {
        return SrvParentName;
    }

    public void setSrvParentName(String srvParentName) {
        SrvParentName = srvParentName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getStandardCount() {
        return StandardCount;
    }

    public void setStandardCount(String standardCount) {
        StandardCount = standardCount;
    }

    public String getGiftCount() {
        return GiftCount;
    }

    public void setGiftCount(String giftCount) {
        GiftCount = giftCount;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public List<MyServiceListRetPicurlList> getPicurl() {
        return Picurl;
    }

    public void setPicurl(List<MyServiceListRetPicurlList> picurl) {
        Picurl = picurl;
    }

    public String getSubBhRange() {
        return SubBhRange;
    }

    public void setSubBhRange(String subBhRange) {
        SubBhRange = subBhRange;
    }

    public String getSubbh() {
        return Subbh;
    }

    public void setSubbh(String subbh) {
        Subbh = subbh;
    }

    public String getWorkStation() {
        return WorkStation;
    }

    public void setWorkStation(String workStation) {
        WorkStation = workStation;
    }

    public List<MyServiceListRetTitleListBean> getTitleList() {
        return TitleList;
    }

    public void setTitleList(List<MyServiceListRetTitleListBean> titleList) {
        TitleList = titleList;
    }
}
