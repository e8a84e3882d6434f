/*
 * Carries the service id and session token for a service detail request; getters return whatever
 * was set, null included.
 */
package com.alverel.app.mine.data;

/**
 * 我的服务信息请求参数
 */

public class MyServiceInfoRequestParam {

    /**
     * SrvID : CS0003
     * Token :
     */

    private String SrvID;
    private String Token;

    public String getSrvID() {
        return SrvID;
    }

    public void setSrvID(String SrvID) {
        this.SrvID = SrvID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
