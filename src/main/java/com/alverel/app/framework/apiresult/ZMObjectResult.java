package com.alverel.app.framework.apiresult;

/**
 * Reply of the main (ZM) api server: {"code": 0, "message": "...", "data": ...}. Code 0 is
 * success; any other code carries the reason in message.
 */
public class ZMObjectResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ZMObjectResult{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
