/*
 * Describes one working day: its date text, its weekday text and a list of WorkTimeBean groups,
 * plus a selection flag. The string getters and getWorkTime never return null.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceWorkTimeBean implements Serializable {

    private String WorkDate;
    private String Week;
    private List<WorkTimeBean> WorkTime;
    /**
     * Package-private and false by default; it is not transient, so it is serialized together with
     * the data fields.
     */
    boolean mbSelected = false;

    public String getWorkDate() {
        return WorkDate==null ? "" : WorkDate;
    }

    public void setWorkDate(String workDate) {
        WorkDate = workDate;
    }

    public String getWeek() {
        return Week==null ? "" : Week;
    }

    public void setWeek(String week) {
        Week = week;
    }

    /**
     * A null list yields a new empty list on every call, so adding to the returned list stores
     * nothing; use setWorkTime instead.
     */
    public List<WorkTimeBean> getWorkTime() {
        return WorkTime==null ?new ArrayList<WorkTimeBean>() : WorkTime;
    }

    public void setWorkTime(List<WorkTimeBean> workTime) {
        WorkTime = workTime;
    }


    public boolean isMbSelected() {
        return mbSelected;
    }

    public void setMbSelected(boolean mbSelected) {
        this.mbSelected = mbSelected;
    }
}
