/*
 * Holds a token and a doctor code as one parameter pair, and both stay null until their setters
 * are called.
 */
package com.alverel.app.exclusive.data;

/**
 * 描述：云医生
 */
public class CloudDoctorParam {
    private String Token;
    private String DocCode;
    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
