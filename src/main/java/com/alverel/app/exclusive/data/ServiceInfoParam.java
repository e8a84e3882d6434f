/*
 * Holds a service ID and a token as plain strings; the getters return the fields unchanged, so an
 * unset value comes back null.
 */
package com.alverel.app.exclusive.data;

public class ServiceInfoParam {

    /**
     * SrvID : 110140
     * Token : <token>
     */

    private String SrvID;
    private String Token;

    public String getSrvID() {
        return SrvID;
    }

    public void setSrvID(String srvID) {
        SrvID = srvID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
