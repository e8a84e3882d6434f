/*
 * Carries the two values sent with a cloud clinic request, a doctor code and a session token; both
 * getters return whatever was set, null included.
 */
package com.alverel.app.mine.data;

/**
 * 云诊室 请求参数
 */

public class CloudDoctorParam {

    /**
     * DocCode :
     * Token :
     */

    private String DocCode;
    private String Token;

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String DocCode) {
        this.DocCode = DocCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
