/*
 * Holds one service entry of the service list: id, name, price, standard and gift counts, notes
 * and one picture file name, all as text returned unchanged by the getters, so null is possible.
 */
package com.alverel.app.mine.data;

/**
 * 我的服务列表-第一层item
 */

public class MyServiceListRetDetailListBean {

    /**
     * SrvID : CS0003
     * SrvName : 精细预约 国际部
     * Price : 50
     * StandardCount : 1
     * GiftCount : 0
     * Notes :
     * Picurl : 46843_1.png
     */

    private String SrvID;
    private String SrvName;
    /**
     * Price is text, 50 in the sample, so parse it before any arithmetic.
     */
    private String Price;
    private String StandardCount;
    private String GiftCount;
    private String Notes;
    /**
     * Picurl holds a bare file name, 46843_1.png in the sample, with no path.
     */
    private String Picurl;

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

    public String getPicurl() {
        return Picurl;
    }

    public void setPicurl(String Picurl) {
        this.Picurl = Picurl;
    }
}
