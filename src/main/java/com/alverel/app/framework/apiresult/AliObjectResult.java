package com.alverel.app.framework.apiresult;

/**
 * Reply of the mall (Ali) api: {"rspCd": "00000", "rspInf": "...", "data": ...}. rspCd "00000" is
 * success; otherwise rspInf says why.
 */
public class AliObjectResult<T> {

    private String rspCd;
    private String rspInf;
    private T data;

    public String getRspCd() {
        return rspCd;
    }

    public String getRspInf() {
        return rspInf;
    }

    public T getData() {
        return data;
    }
}
