/*
 * Carries a page number as text, 1 in the sample, plus the session token for a service list
 * request.
 */
package com.alverel.app.mine.data;

/**
 * 我的服务请求参数
 */

public class MyServiceListRequestParam {


    /**
     * PageNo : 1
     * Token :
     */

    private String PageNo;
    private String Token;

    public String getPageNo() {
        return PageNo;
    }

    public void setPageNo(String PageNo) {
        this.PageNo = PageNo;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
