/*
 * Holds an API response envelope with a numeric code, a message, a request ID and a single Data
 * payload of type T.
 */
package com.alverel.app.framework.apiresult;

public class CloudDoctorObjectResult<T> {

    private int Code;
    private String Message;
    private String RequestID;
    private T Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getRequestID() {
        return RequestID;
    }

    public void setRequestID(String RequestID) {
        this.RequestID = RequestID;
    }

    public T getData() {
        // Unlike the list result, this returns null when no Data was set.
        return Data;
    }

    public void setData(T data) {
        this.Data = data;
    }

}
