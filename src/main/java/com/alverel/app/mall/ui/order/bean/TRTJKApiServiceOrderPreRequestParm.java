/*
 * Collects the fields sent for a pre-order of service items: buyer phone, amounts, payment type
 * and id, order origin, note, client address data, login data and token, plus the list of detail
 * lines. The class declares no constructor, so a new instance starts with null strings and list
 * and zero ints until the setters fill them. Nothing here checks or links the values; for example,
 * PayAmount is never compared with the sum of the detail lines.
 */
package com.alverel.app.mall.ui.order.bean;

import java.util.ArrayList;

/**
 * @Description 服务订单
 */
public class TRTJKApiServiceOrderPreRequestParm {

    private String Subbh;
    private String Phone;
    /**
     * Amounts are kept as strings, so whatever text the caller sets is carried unchanged, with no
     * number parsing here.
     */
    private String Amount;
    private String PayAmount;
    private int Paytype;
    private int Paymentid;
    private int OrderFrom;
    private String BuyerNote;
    private String userIp;
    private String userMac;
    private String loginTp;
    private String loginId;
    private String Token;
    private ArrayList<TRTJKApiServiceOrderPreDetailList> DetailList;

    public String getSubbh() {
        return Subbh;
    }

    public void setSubbh(String subbh) {
        Subbh = subbh;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(String payAmount) {
        PayAmount = payAmount;
    }

    public int getPaytype() {
        return Paytype;
    }

    public void setPaytype(int paytype) {
        Paytype = paytype;
    }

    public int getPaymentid() {
        return Paymentid;
    }

    public void setPaymentid(int paymentid) {
        Paymentid = paymentid;
    }

    public int getOrderFrom() {
        return OrderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        OrderFrom = orderFrom;
    }

    public String getBuyerNote() {
        return BuyerNote;
    }

    public void setBuyerNote(String buyerNote) {
        BuyerNote = buyerNote;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public String getUserMac() {
        return userMac;
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }

    public String getLoginTp() {
        return loginTp;
    }

    public void setLoginTp(String loginTp) {
        this.loginTp = loginTp;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * Returns the held list itself, and setDetailList stores the caller's list, so a change made
     * through either reference shows up in this request.
     */
    public ArrayList<TRTJKApiServiceOrderPreDetailList> getDetailList() {
        return DetailList;
    }

    public void setDetailList(ArrayList<TRTJKApiServiceOrderPreDetailList> detailList) {
        DetailList = detailList;
    }
}
