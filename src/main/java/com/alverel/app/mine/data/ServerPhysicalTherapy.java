/*
 * Describes one physical-therapy service item: its name, booking flag, price, description, room,
 * booking, execution and cancellation times, booking count, next bookable time, method and
 * location. The only constructor sets all twelve values at once, and setters can then change them
 * one at a time. Getters return what is stored, null included, with no defaults. Unlike most beans
 * in this package, it does not implement Serializable.
 */
package com.alverel.app.mine.data;

public class ServerPhysicalTherapy {
    /*       TestName	检查名称
             AppointmentFlag	预约标识
             price	价格
             Description	描述
             TestRoom	检查室
            AppointTime	预约时间(单位:小时)
             PerformanceTime	执行时间（单位:分钟）
             CancelTime	提前n个小时前都可以预约取消（单位:小时）
             times 预约次数
             nextTime 下次可预约（小时）
             method	执行方法
             location	地点*/
    private String testName;
    private String appointmentFlag;
    private float price;
    private String description;
    private String testRoom;
    /**
     * appointTime and cancelTime are in hours but performanceTime is in minutes, so comparing them
     * needs a factor of 60; for example, an appointTime of 1.5 equals 90 in performanceTime units.
     */
    private float appointTime;
    private float performanceTime;
    private float cancelTime;
    /**
     * A plain int count with no bounds check; it starts at whatever the constructor received.
     */
    private int times;
    private float nextTime;
    private String method;
    private String location;

    /**
     * Arguments follow field declaration order. Several neighbours share a type (appointTime,
     * performanceTime and cancelTime are consecutive floats), so swapping two of them still
     * compiles and silently stores wrong values.
     */
    public ServerPhysicalTherapy(String testName, String appointmentFlag, float price, String description, String testRoom, float appointTime, float performanceTime, float cancelTime, int times, float nextTime, String method, String location) {
        this.testName = testName;
        this.appointmentFlag = appointmentFlag;
        this.price = price;
        this.description = description;
        this.testRoom = testRoom;
        this.appointTime = appointTime;
        this.performanceTime = performanceTime;
        this.cancelTime = cancelTime;
        this.times = times;
        this.nextTime = nextTime;
        this.method = method;
        this.location = location;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getAppointmentFlag() {
        return appointmentFlag;
    }

    public void setAppointmentFlag(String appointmentFlag) {
        this.appointmentFlag = appointmentFlag;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTestRoom() {
        return testRoom;
    }

    public void setTestRoom(String testRoom) {
        this.testRoom = testRoom;
    }

    public float getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(float appointTime) {
        this.appointTime = appointTime;
    }

    public float getPerformanceTime() {
        return performanceTime;
    }

    public void setPerformanceTime(float performanceTime) {
        this.performanceTime = performanceTime;
    }

    public float getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(float cancelTime) {
        this.cancelTime = cancelTime;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public float getNextTime() {
        return nextTime;
    }

    public void setNextTime(float nextTime) {
        this.nextTime = nextTime;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
