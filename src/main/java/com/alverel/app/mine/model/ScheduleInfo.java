/*
 * Holds one schedule entry as a Serializable bean: ten capitalized text and list fields, plus a
 * separate time string and a selection flag, each read and written through plain accessors. Every
 * setter stores its argument unchanged, with no parsing, trimming or null check, so dates, prices
 * and codes stay as whatever strings the caller supplied. Every field is null until set except the
 * flag, which starts false.
 */
package com.alverel.app.mine.model;

import java.io.Serializable;
import java.util.List;

public class ScheduleInfo implements Serializable {

    private String DocCode;
    private String WorkDate;
    private String Notes;
    private String QueueStatus;
    private String Week;
    private String WorkSubbh;
    private String WorkSubbhCode;
    private String DefaultSubbh;
    private String Price;
    /**
     * Nested title/value pairs for this entry; the getter hands back this same list object, so a
     * caller that adds or removes items changes this entry's list too.
     */
    private List<WorkStatusInfo> Workstatus;

    private String time;
    /**
     * Package-private with a false default, so a new entry starts unselected and same-package
     * classes can change it without going through the setter.
     */
    boolean mbSelected = false;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isMbSelected() {
        return mbSelected;
    }

    public void setMbSelected(boolean mbSelected) {
        this.mbSelected = mbSelected;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getWorkDate() {
        return WorkDate;
    }

    public void setWorkDate(String workDate) {
        WorkDate = workDate;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getQueueStatus() {
        return QueueStatus;
    }

    public void setQueueStatus(String queueStatus) {
        QueueStatus = queueStatus;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String week) {
        Week = week;
    }

    public String getWorkSubbh() {
        return WorkSubbh;
    }

    public void setWorkSubbh(String workSubbh) {
        WorkSubbh = workSubbh;
    }

    public String getWorkSubbhCode() {
        return WorkSubbhCode;
    }

    public void setWorkSubbhCode(String workSubbhCode) {
        WorkSubbhCode = workSubbhCode;
    }

    public String getDefaultSubbh() {
        return DefaultSubbh;
    }

    public void setDefaultSubbh(String defaultSubbh) {
        DefaultSubbh = defaultSubbh;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public List<WorkStatusInfo> getWorkstatus() {
        return Workstatus;
    }

    public void setWorkstatus(List<WorkStatusInfo> workstatus) {
        Workstatus = workstatus;
    }
}
