/*
 * Holds one entry of the user's clinic order list: order and deal ids, doctor and department,
 * order date, slot name, amount, status, phone, payment date and id, visit date, time and person,
 * and notes. Every getter returns an empty string in place of null, so the list can bind fields
 * straight away. All values are text, including Amount, and Status carries a readable label in the
 * sample rather than a code.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

/**
 * 我的门诊订单 javabean
 */
public class MyDoctorOrderBean implements Serializable {

    /**
     * OrderID :
     * DocCode : C0609
     * DocName :
     * DeptName : 中医五科
     * OrderDate : 2018-06-25 20:44:10
     * SubName : 上午6号
     * Amount : 0.01
     * Status : 待支付
     * Phone :
     */

    private String OrderID;
    private String DealID;
    private String DocCode;
    private String DocName;
    private String DeptName;
    private String OrderDate;
    private String SubName;
    private String Amount;
    private String Status;
    private String Phone;

    /**
     * These five fields, and Visperson declared further down, are not in the sample record above
     * but follow the same null-to-empty rule in their getters.
     */
    private String Paydate;
    private String Paymentid;
    private String VisDate;
    private String Vistime;
    private String Notes;

    public String getOrderID() {
        return OrderID == null ? "" : OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getDealID() {
        return DealID == null ? "" : DealID;
    }

    public void setDealID(String DealID) {
        this.DealID = DealID;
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

    public String getDeptName() {
        return DeptName == null ? "" : DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getOrderDate() {
        return OrderDate == null ? "" : OrderDate;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public String getPaydate() {
        return Paydate == null ? "" : Paydate;
    }

    /**
     * Setters with lowercase parameters assign the capitalized field directly, which works because
     * the two names differ in case.
     */
    public void setPaydate(String paydate) {
        Paydate = paydate;
    }

    public String getPaymentid() {
        return Paymentid == null ? "" : Paymentid;
    }

    public void setPaymentid(String paymentid) {
        Paymentid = paymentid;
    }

    public String getVisDate() {
        return VisDate == null ? "" : VisDate;
    }

    public void setVisDate(String visDate) {
        VisDate = visDate;
    }

    public String getVistime() {
        return Vistime == null ? "" : Vistime;
    }

    public void setVistime(String vistime) {
        Vistime = vistime;
    }

    /**
     * Amount is a decimal string such as 0.01; parse it before summing, and test for the empty
     * string that stands for a missing amount.
     */
    public String getAmount() {
        return Amount == null ? "" : Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getVisperson() {
        return Visperson == null ? "" : Visperson;
    }

    public void setVisperson(String visperson) {
        Visperson = visperson;
    }

    /**
     * Declared after its accessors; Java allows this, and the field behaves like the others.
     */
    private String Visperson;

    public String getNotes() {
        return Notes == null ? "" : Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getSubName() {
        return SubName == null ? "" : SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getPhone() {
        return Phone == null ? "" : Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
