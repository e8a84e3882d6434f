/*
 * Pairs a Phone with a Token as request parameters; it is not Serializable, and its getters return
 * null when unset.
 */
package com.alverel.app.mine.data;

public class ServiceReportRequestParam {

    private String Phone;
    private String Token;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
