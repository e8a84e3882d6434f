package com.alverel.app.framework.apiresult;

/**
 * Reply of the health-data (AI) api: {"success": true, "message": "...", "data": ...}. It reports
 * success through the flag rather than a code.
 */
public class BigDataObjectResult<T> {

    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
