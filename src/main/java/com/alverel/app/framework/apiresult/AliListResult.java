package com.alverel.app.framework.apiresult;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the mall (Ali) api whose data is a list: {"rspCd": "00000", "rspInf": "...",
 * "data": [...]}.
 */
public class AliListResult<T> extends AliObjectResult<List<T>> {

    @Override
    public List<T> getData() {
        // Never returns null: a missing data gives a new empty list, so adding to that list does
        // not change this result.
        List<T> data = super.getData();
        return data == null ? new ArrayList<T>() : data;
    }
}
