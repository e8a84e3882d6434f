/*
 * Mutable holder for login form values: a phone number and an SMS code as strings, plus two int
 * fields, code and status, with plain getters and setters. Nothing validates input, and unset
 * fields stay null or 0.
 */
package com.alverel.app.common.login;

public class LoginDraft {
    private String phone;
    private String smsCode;
    private int code;
    private int status;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
