/*
 * Groups WorkTimeSubBean entries under a Title. The title getter maps null to "", and getTime
 * returns a fresh empty list when unset, so additions to that list are lost.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkTimeBean implements Serializable {

    private String Title;
    private List<WorkTimeSubBean> Time;

    public String getTitle() {
        return Title==null ? "" : Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<WorkTimeSubBean> getTime() {
        return Time==null ? new ArrayList<WorkTimeSubBean>() : Time;
    }

    public void setTime(List<WorkTimeSubBean> time) {
        Time = time;
    }
}
