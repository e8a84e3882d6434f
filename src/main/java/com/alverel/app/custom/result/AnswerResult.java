package com.alverel.app.custom.result;

/**
 * Reply of the detection (AI) service: {"success": true, "message": "...", "data": ...}.
 */
public class AnswerResult<T> {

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
