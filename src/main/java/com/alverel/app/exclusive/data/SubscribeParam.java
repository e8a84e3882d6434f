/*
 * Collects everything a service booking request sends: when and with whom the visit is booked, who
 * the patient and member are, payment state, client network details, login identity, fee and
 * token. Every field is a String behind a plain getter and setter, so unset fields stay null and
 * nothing is validated or formatted here. Callers must supply each value already in the text form
 * the request expects.
 */
package com.alverel.app.exclusive.data;

/**
 * Description: 服务预约
 */
public class SubscribeParam {

    /**
     * WorkDate : 2018-09-29
     * WorkTime : PM
     * Subbh : 500104
     * DocCode : TYSY003
     * PatientName : 示例用户
     * PatientPhone : 10000000000
     * MemberPhone : 10000000000
     * Paystatus : 0
     * Paymentid :
     * userIp : 203.0.113.11
     * userMac : 00:00:00:00:00:00
     * loginTp : OPENID
     * loginId : <openid>
     * Fee : 100
     * Token : <token>
     */

    private String WorkDate;
    private String WorkTime;
    private String Subbh;
    private String DocCode;
    private String PatientName;
    private String PatientPhone;
    private String MemberPhone;
    /**
     * Paystatus and Paymentid are independent strings, and setting one does not change the other,
     * so callers keep them consistent themselves.
     */
    private String Paystatus;
    private String Paymentid;
    /**
     * userIp and userMac are stored as given, with no format check on either.
     */
    private String userIp;
    private String userMac;
    /**
     * loginTp and loginId travel together as a pair of strings, with nothing here linking or
     * checking them.
     */
    private String loginTp;
    private String loginId;
    /**
     * Fee is text rather than a number, so an amount must be converted to a string by the caller
     * before it is set.
     */
    private String Fee;
    private String Token;

    public String getWorkDate() {
        return WorkDate;
    }

    public void setWorkDate(String workDate) {
        WorkDate = workDate;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }

    public String getSubbh() {
        return Subbh;
    }

    public void setSubbh(String subbh) {
        Subbh = subbh;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPatientPhone() {
        return PatientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        PatientPhone = patientPhone;
    }

    public String getMemberPhone() {
        return MemberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        MemberPhone = memberPhone;
    }

    public String getPaystatus() {
        return Paystatus;
    }

    public void setPaystatus(String paystatus) {
        Paystatus = paystatus;
    }

    public String getPaymentid() {
        return Paymentid;
    }

    public void setPaymentid(String paymentid) {
        Paymentid = paymentid;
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

    public String getFee() {
        return Fee;
    }

    public void setFee(String fee) {
        Fee = fee;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
