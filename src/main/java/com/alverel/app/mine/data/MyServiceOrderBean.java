/*
 * Holds one service order: order id and date, member, service name and id, standard, gift and
 * remaining counts, last bill time, notes, type, client, slot name, status, visit times, cancel
 * time and area. All fields are strings and each getter maps null to an empty string, so screens
 * can show them without checks, while toString prints the raw fields. Numeric-looking fields such
 * as the counts and the Type, Client and Status codes must be parsed or compared as text by
 * callers.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

/**
 * 我的服务订单 javabean
 */

public class MyServiceOrderBean implements Serializable {


    /**
     * OrderID :
     * OrderDate : 2018-06-11 00:49:40
     * MemberName :
     * SrvName : 精细预约 国际部
     * StandardCount : 1
     * GiftCount : 0
     * RestCount : 1
     * LastBillTime : 2038-10-01
     * Notes :
     * Type : 4
     * Client : 1
     * SubName :
     * Status : 50
     * PerVistTime :
     * VistTime :
     * CancelTime : 2018-06-11 16:22:01
     * SrvID : CS0003
     * Area :
     */

    private String OrderID;
    private String OrderDate;
    private String MemberName;
    private String SrvName;
    /**
     * StandardCount, GiftCount and RestCount are counts in text form, 1, 0 and 1 in the sample;
     * none is parsed here, and a missing one reads back as an empty string, which Integer.parseInt
     * rejects with NumberFormatException.
     */
    private String StandardCount;
    private String GiftCount;
    private String RestCount;
    /**
     * LastBillTime carries a date only, while OrderDate and CancelTime carry date and time, so
     * they need different formats when parsed.
     */
    private String LastBillTime;
    private String Notes;
    /**
     * Type and Client are codes in text form, 4 and 1 in the sample; compare them as strings.
     */
    private String Type;
    private String Client;
    private String SubName;
    /**
     * Status is a code in text form, 50 in the sample; the getter returns an empty string when
     * absent, so equals checks against a code simply fail rather than throw.
     */
    private String Status;
    /**
     * PerVistTime and VistTime are empty in the sample; their getters also turn absent values into
     * empty strings.
     */
    private String PerVistTime;
    private String VistTime;
    private String CancelTime;
    private String SrvID;
    private String Area;

    public String getOrderID() {
        return OrderID == null ? "" : OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderDate() {
        return OrderDate == null ? "" : OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getMemberName() {
        return MemberName == null ? "" : MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getSrvName() {
        return SrvName == null ? "" : SrvName;
    }

    public void setSrvName(String SrvName) {
        this.SrvName = SrvName;
    }

    public String getStandardCount() {
        return StandardCount == null ? "" : StandardCount;
    }

    public void setStandardCount(String StandardCount) {
        this.StandardCount = StandardCount;
    }

    public String getGiftCount() {
        return GiftCount == null ? "" : GiftCount;
    }

    public void setGiftCount(String GiftCount) {
        this.GiftCount = GiftCount;
    }

    public String getRestCount() {
        return RestCount == null ? "" : RestCount;
    }

    public void setRestCount(String RestCount) {
        this.RestCount = RestCount;
    }

    public String getLastBillTime() {
        return LastBillTime == null ? "" : LastBillTime;
    }

    public void setLastBillTime(String LastBillTime) {
        this.LastBillTime = LastBillTime;
    }

    public String getNotes() {
        return Notes == null ? "" : Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public String getType() {
        return Type == null ? "" : Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getClient() {
        return Client == null ? "" : Client;
    }

    public void setClient(String Client) {
        this.Client = Client;
    }

    public String getSubName() {
        return SubName == null ? "" : SubName;
    }

    public void setSubName(String SubName) {
        this.SubName = SubName;
    }

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getPerVistTime() {
        return PerVistTime == null ? "" : PerVistTime;
    }

    public void setPerVistTime(String PerVistTime) {
        this.PerVistTime = PerVistTime;
    }

    public String getVistTime() {
        return VistTime == null ? "" : VistTime;
    }

    public void setVistTime(String VistTime) {
        this.VistTime = VistTime;
    }

    public String getCancelTime() {
        return CancelTime == null ? "" : CancelTime;
    }

    public void setCancelTime(String CancelTime) {
        this.CancelTime = CancelTime;
    }

    public String getSrvID() {
        return SrvID == null ? "" : SrvID;
    }

    public void setSrvID(String SrvID) {
        this.SrvID = SrvID;
    }

    public String getArea() {
        return Area == null ? "" : Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    /**
     * Concatenates fields, not getters, so unset values print as null when a whole order is
     * logged.
     */
    @Override
    public String toString() {
        return "MyServiceOrderBean{" +
                "OrderID='" + OrderID + '\'' +
                ", OrderDate='" + OrderDate + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", SrvName='" + SrvName + '\'' +
                ", StandardCount='" + StandardCount + '\'' +
                ", GiftCount='" + GiftCount + '\'' +
                ", RestCount='" + RestCount + '\'' +
                ", LastBillTime='" + LastBillTime + '\'' +
                ", Notes='" + Notes + '\'' +
                ", Type='" + Type + '\'' +
                ", Client='" + Client + '\'' +
                ", SubName='" + SubName + '\'' +
                ", Status='" + Status + '\'' +
                ", PerVistTime='" + PerVistTime + '\'' +
                ", VistTime='" + VistTime + '\'' +
                ", CancelTime='" + CancelTime + '\'' +
                ", SrvID='" + SrvID + '\'' +
                ", Area='" + Area + '\'' +
                '}';
    }
}
