/*
 * Carries the details of one service order: order id and time, member, service name, description
 * and picture, quantity and money amounts, workstation, contact name, phone and address, payment
 * id, buyer note, tips and status. Every value is a String, quantities and amounts included, so
 * callers must parse them before any arithmetic. Getters return stored values unchanged, except
 * getOffAmount, which turns null into an empty string. toString lists all nineteen fields from the
 * raw values.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

public class ServiceOrderDetailBean implements Serializable {

    /**
     * Field names are capitalized, and each setter's parameter has the same name, so the setters
     * need this. to assign the field rather than the parameter.
     */
    private String OrderID;
    private String OrderTime;
    private String MemberName;
    private String SrvName;
    private String SrvDesc;
    private String Picurl;
    private String Quantity;         //数量
    private String Price;            //单价
    /**
     * Amounts such as AmountTax are text like "100.00"; parsing a null throws NullPointerException
     * and parsing "" throws NumberFormatException, so check a value before converting it.
     */
    private String AmountTax;        //总金额
    private String OffAmount;        //折扣金额
    private String PayAmount;        //支付金额
    private String Workstation;
    private String SubName;
    private String SubTel;
    private String SubAddress;
    private String PaymentId;
    private String BuyerNote;
    /**
     * Tips, Status and the other plain fields have no defaults; callers get null when the value
     * was never set.
     */
    private String Tips;
    private String Status;

    @Override
    public String toString() {
        // Built from the raw fields, so a missing OffAmount prints as 'null' here even though
        // getOffAmount returns an empty string.
        return "ServiceOrderDetailBean{" +
                "OrderID='" + OrderID + '\'' +
                ", OrderTime='" + OrderTime + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", SrvName='" + SrvName + '\'' +
                ", SrvDesc='" + SrvDesc + '\'' +
                ", Picurl='" + Picurl + '\'' +
                ", Quantity='" + Quantity + '\'' +
                ", Price='" + Price + '\'' +
                ", AmountTax='" + AmountTax + '\'' +
                ", OffAmount='" + OffAmount + '\'' +
                ", PayAmount='" + PayAmount + '\'' +
                ", Workstation='" + Workstation + '\'' +
                ", SubName='" + SubName + '\'' +
                ", SubTel='" + SubTel + '\'' +
                ", SubAddress='" + SubAddress + '\'' +
                ", PaymentId='" + PaymentId + '\'' +
                ", BuyerNote='" + BuyerNote + '\'' +
                ", Tips='" + Tips + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getSrvName() {
        return SrvName;
    }

    public void setSrvName(String SrvName) {
        this.SrvName = SrvName;
    }

    public String getSrvDesc() {
        return SrvDesc;
    }

    public void setSrvDesc(String SrvDesc) {
        this.SrvDesc = SrvDesc;
    }

    public String getPicurl() {
        return Picurl;
    }

    public void setPicurl(String Picurl) {
        this.Picurl = Picurl;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getAmountTax() {
        return AmountTax;
    }

    public void setAmountTax(String AmountTax) {
        this.AmountTax = AmountTax;
    }

    /**
     * The only getter in this class that maps null to ""; all the others, getPayAmount among them,
     * can return null.
     */
    public String getOffAmount() {
        return OffAmount==null ?"" : OffAmount;
    }

    public void setOffAmount(String OffAmount) {
        this.OffAmount = OffAmount;
    }

    public String getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(String PayAmount) {
        this.PayAmount = PayAmount;
    }

    public String getWorkstation() {
        return Workstation;
    }

    public void setWorkstation(String Workstation) {
        this.Workstation = Workstation;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String SubName) {
        this.SubName = SubName;
    }

    public String getSubTel() {
        return SubTel;
    }

    public void setSubTel(String SubTel) {
        this.SubTel = SubTel;
    }

    public String getSubAddress() {
        return SubAddress;
    }

    public void setSubAddress(String SubAddress) {
        this.SubAddress = SubAddress;
    }

    public String getPaymentId() {
        return PaymentId;
    }

    public void setPaymentId(String PaymentId) {
        this.PaymentId = PaymentId;
    }

    public String getBuyerNote() {
        return BuyerNote;
    }

    public void setBuyerNote(String BuyerNote) {
        this.BuyerNote = BuyerNote;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String Tips) {
        this.Tips = Tips;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
