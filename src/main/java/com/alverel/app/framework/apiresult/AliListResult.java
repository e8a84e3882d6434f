package com.alverel.app.framework.apiresult;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the mall (Ali) api whose data is a list: {"rspCd": "00000", "rspInf": "...",
 * "data": [...]}.
 */
public class AliListResult<T> {

    private String rspCd;
    private String rspInf;
    private List<T> data;

    public String getRspCd() {
        return rspCd;
    }

    public String getRspInf() {
        return rspInf;
    }

    public List<T> getData() {
        // Never returns null: a missing data gives a new empty list, so adding to that list does
        // not change this result.
        return data == null ? new ArrayList<T>() : data;
    }
}
