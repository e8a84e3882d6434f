/*
 * Describes one schedule entry: a work date, a queue status, institution codes, a price and a list
 * of time slots, plus a display-time string and a selection flag. The String getters for the
 * schedule fields return an empty string in place of null, and getWorkstatus returns an empty list
 * in place of null. getTime returns the raw value, which may be null. toString reads the fields
 * directly, so unset values print as null there even though the getters would report them as
 * empty.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleInfo implements Serializable {
    /**
     * Unlike the other text fields, getTime hands this back as stored, so callers must handle
     * null.
     */
    private String time;

    /**
     * if item is select
     */
    boolean mbSelected = false;
    
    //	DocCode varchar 医生号
    //	WorkDate datetime 上班日期
    //	Notes varchar 出诊备注
    //	QueueStatus varchar 排队状态,00普通排序 10满号 11停诊 20加号 21预约 30独占
    //	Week int 星期几,1代表星期天
    //	WorkSubbh varchar 机构号
    //	WorkSubbhCode Varchar 机构号(Text)
    //	DefaultSubbh varchar 默认机构号
    //	Price money 费用明细
    //	Workstatus List 特殊时间信息

    private String DocCode;
    private String WorkDate;
    private String Notes;
    private String QueueStatus;
    /**
     * Held as a String, so getWeek returns the text as received, or an empty string when unset.
     */
    private String Week;
    private String WorkSubbh;
    private String WorkSubbhCode;
    private String DefaultSubbh;
    /**
     * Primitive float, so it defaults to 0 when never set; toString prints it inside quotes like
     * the text fields.
     */
    private float Price;
    /**
     * A null here makes getWorkstatus build a fresh empty ArrayList on each call, and adding to
     * that list does not attach it to this entry.
     */
    private List<WorkStatusInfo> Workstatus;

    @Override
    public String toString() {
        return "ScheduleInfo{" +
                "mbSelected=" + mbSelected +
                ", DocCode='" + DocCode + '\'' +
                ", WorkDate='" + WorkDate + '\'' +
                ", Notes='" + Notes + '\'' +
                ", QueueStatus='" + QueueStatus + '\'' +
                ", Week='" + Week + '\'' +
                ", WorkSubbh='" + WorkSubbh + '\'' +
                ", WorkSubbhCode='" + WorkSubbhCode + '\'' +
                ", DefaultSubbh='" + DefaultSubbh + '\'' +
                ", Price='" + Price + '\'' +
                ", Workstatus=" + Workstatus +
                ", time='" + time + '\'' +
                '}';
    }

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
        return DocCode == null ? "" : DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getWorkDate() {
        return WorkDate == null ? "" : WorkDate;
    }

    public void setWorkDate(String workDate) {
        WorkDate = workDate;
    }

    public String getNotes() {
        return Notes == null ? "" : Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getQueueStatus() {
        return QueueStatus == null ? "" : QueueStatus;
    }

    public void setQueueStatus(String queueStatus) {
        QueueStatus = queueStatus;
    }

    public String getWeek() {
        return Week == null ? "" : Week;
    }

    public void setWeek(String week) {
        Week = week;
    }

    public String getWorkSubbh() {
        return WorkSubbh == null ? "" : WorkSubbh;
    }

    public void setWorkSubbh(String workSubbh) {
        WorkSubbh = workSubbh;
    }

    public String getWorkSubbhCode() {
        return WorkSubbhCode == null ? "" : WorkSubbhCode;
    }

    public void setWorkSubbhCode(String workSubbhCode) {
        WorkSubbhCode = workSubbhCode;
    }

    public String getDefaultSubbh() {
        return DefaultSubbh == null ? "" : DefaultSubbh;
    }

    public void setDefaultSubbh(String defaultSubbh) {
        DefaultSubbh = defaultSubbh;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public List<WorkStatusInfo> getWorkstatus() {
        return Workstatus == null ? new ArrayList<WorkStatusInfo>() : Workstatus;
    }

    public void setWorkstatus(List<WorkStatusInfo> workstatus) {
        Workstatus = workstatus;
    }
}
