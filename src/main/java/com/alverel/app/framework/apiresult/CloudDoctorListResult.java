/*
 * Holds an API response envelope whose payload is a list: a numeric code, a message, a request ID
 * and the Data items of type T.
 */
package com.alverel.app.framework.apiresult;

import java.util.ArrayList;
import java.util.List;

public class CloudDoctorListResult<T> {

    private int Code;
    private String Message;
    private String RequestID;
    private List<T> Data;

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

    public List<T> getData() {
        // A fresh empty list stands in for null Data, so callers can iterate without a check;
        // items added to it are not stored.
        return Data == null ? new ArrayList<T>() : Data;
    }

    public void setData(List<T> Data) {
        this.Data = Data;
    }
}
