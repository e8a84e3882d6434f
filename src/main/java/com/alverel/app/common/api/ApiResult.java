/*
 * Generic wrapper for API responses: a code string, typed data payload, message, detail text and a
 * list of strings, with plain accessors and no checks, so any field may be null when the response
 * lacks it.
 */
package com.alverel.app.common.api;

import java.util.List;

public class ApiResult<T> {

    /**
     * The code is a String, so it must be compared with string equality.
     */
    private String code;    //错误码

    private T data;         //返回数据

    private String message; //提示

    private String detail;

    private List<String> items;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
