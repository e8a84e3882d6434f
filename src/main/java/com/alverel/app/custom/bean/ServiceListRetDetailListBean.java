/*
 * Serializable entry for one service: id, name, price, standard and gift counts, notes and a
 * Picurl list. Every String getter maps null to "" and getPicurl maps null to a new empty
 * ArrayList, so list rows can be filled without null checks.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceListRetDetailListBean implements Serializable{

    private String SrvID;
    private String SrvName;
    /**
     * Price and both counts are Strings; a missing value reads as "", which Integer.parseInt
     * rejects, so check for empty before parsing.
     */
    private String Price;
    private String StandardCount;
    private String GiftCount;
    private String Notes;
    private List<MyServiceListRetTitleValueList> Picurl;

    public String getSrvID() {
        return SrvID ==null?"":SrvID;
    }

    public void setSrvID(String SrvID) {
        this.SrvID = SrvID;
    }

    public String getSrvName() {
        return SrvName==null?"":SrvName;
    }

    public void setSrvName(String SrvName) {
        this.SrvName = SrvName;
    }

    public String getPrice() {
        return Price==null?"":Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getStandardCount() {
        return StandardCount==null?"":StandardCount;
    }

    public void setStandardCount(String StandardCount) {
        this.StandardCount = StandardCount;
    }

    public String getGiftCount() {
        return GiftCount==null?"":GiftCount;
    }

    public void setGiftCount(String GiftCount) {
        this.GiftCount = GiftCount;
    }

    public String getNotes() {
        return Notes==null?"":Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public List<MyServiceListRetTitleValueList> getPicurl() {
        // A new list is made per call when Picurl is null, so additions to it are not stored.
        return Picurl==null?new ArrayList<MyServiceListRetTitleValueList>():Picurl;
    }

    public void setPicurl(List<MyServiceListRetTitleValueList> Picurl) {
        this.Picurl = Picurl;
    }
}
