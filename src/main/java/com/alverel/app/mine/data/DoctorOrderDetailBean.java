/*
 * Holds the full detail of one clinic appointment order: trade and bill times, visit date, time
 * slot and weekday, queue number, doctor, price, patient, status, payment id and notes. Every
 * field is a String and every getter maps null to an empty string, so a screen can show any field
 * directly. Values such as Price and Queue must be parsed by the caller when arithmetic is needed.
 * Being Serializable without a declared serialVersionUID, its stream identity is derived from the
 * class shape and changes when fields are added or removed.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

/**
 * 查询我的门诊订单详情类
 */

public class DoctorOrderDetailBean implements Serializable {


    /**
     * TradeTime : 2018-06-09 20:37:04
     * txnId :
     * OrderID :
     * BillDate : 2018年06月10日
     * Address : 门诊
     * WorkDate : 06-09
     * WorkTime : 26-45
     * Week : 一
     * Queue : 0
     * DocCode : C0916
     * DocName :
     * DocTitle : 副主任医师,硕士研究生导师
     * Price : 0.05
     * PatientName :
     * Status : 30
     * PaymentId :
     * Notes :
     */

    private String TradeTime;
    private String txnId;
    private String OrderID;
    private String BillDate;
    private String Address;
    private String WorkDate;
    /**
     * WorkDate and WorkTime are stored exactly as received, with no date parsing; WorkDate carries
     * month and day only, so no year is part of it.
     */
    private String WorkTime;
    private String Week;
    /**
     * Queue number as text; the sample holds 0, and a missing value reads back as an empty string
     * rather than 0.
     */
    private String Queue;
    private String DocCode;
    private String DocName;
    private String DocTitle;
    /**
     * Price stays a decimal string such as 0.05, so no float rounding happens here;
     * Double.parseDouble on the empty string that getPrice returns for a missing price throws
     * NumberFormatException, so check isEmpty first.
     */
    private String Price;
    private String PatientName;
    /**
     * Status is a numeric code in text form, 30 in the sample; compare it as a String, since
     * getStatus yields an empty string when absent.
     */
    private String Status;
    private String PaymentId;
    private String Notes;

    public String getTradeTime() {
        return TradeTime == null ? "" : TradeTime;
    }

    public void setTradeTime(String TradeTime) {
        this.TradeTime = TradeTime;
    }

    public String getTxnId() {
        return txnId == null ? "" : txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getOrderID() {
        return OrderID == null ? "" : OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getBillDate() {
        return BillDate == null ? "" : BillDate;
    }

    public void setBillDate(String BillDate) {
        this.BillDate = BillDate;
    }

    public String getAddress() {
        return Address == null ? "" : Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getWorkDate() {
        return WorkDate == null ? "" : WorkDate;
    }

    public void setWorkDate(String WorkDate) {
        this.WorkDate = WorkDate;
    }

    public String getWorkTime() {
        return WorkTime == null ? "" : WorkTime;
    }

    public void setWorkTime(String WorkTime) {
        this.WorkTime = WorkTime;
    }

    public String getWeek() {
        return Week == null ? "" : Week;
    }

    public void setWeek(String Week) {
        this.Week = Week;
    }

    public String getQueue() {
        return Queue == null ? "" : Queue;
    }

    public void setQueue(String Queue) {
        this.Queue = Queue;
    }

    public String getDocCode() {
        return DocCode == null ? "" : DocCode;
    }

    public void setDocCode(String DocCode) {
        this.DocCode = DocCode;
    }

    public String getDocName() {
        return DocName == null ? "" : DocName;
    }

    public void setDocName(String DocName) {
        this.DocName = DocName;
    }

    public String getDocTitle() {
        return DocTitle == null ? "" : DocTitle;
    }

    public void setDocTitle(String DocTitle) {
        this.DocTitle = DocTitle;
    }

    public String getPrice() {
        return Price == null ? "" : Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPatientName() {
        return PatientName == null ? "" : PatientName;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getPaymentId() {
        return PaymentId == null ? "" : PaymentId;
    }

    public void setPaymentId(String PaymentId) {
        this.PaymentId = PaymentId;
    }

    public String getNotes() {
        return Notes == null ? "" : Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    /**
     * Concatenates the raw fields, not the getters, so unset fields print as null.
     */
    @Override
    public String toString() {
        return "DoctorOrderDetailBean{" +
                "TradeTime='" + TradeTime + '\'' +
                ", txnId='" + txnId + '\'' +
                ", OrderID='" + OrderID + '\'' +
                ", BillDate='" + BillDate + '\'' +
                ", Address='" + Address + '\'' +
                ", WorkDate='" + WorkDate + '\'' +
                ", WorkTime='" + WorkTime + '\'' +
                ", Week='" + Week + '\'' +
                ", Queue='" + Queue + '\'' +
                ", DocCode='" + DocCode + '\'' +
                ", DocName='" + DocName + '\'' +
                ", DocTitle='" + DocTitle + '\'' +
                ", Price='" + Price + '\'' +
                ", PatientName='" + PatientName + '\'' +
                ", Status='" + Status + '\'' +
                ", PaymentId='" + PaymentId + '\'' +
                ", Notes='" + Notes + '\'' +
                '}';
    }
}
