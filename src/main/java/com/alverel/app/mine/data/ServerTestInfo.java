/*
 * Describes one examination item: its name, booking flag, price, room, booking and execution
 * times, cancellation lead time, method and location. The constructor sets every field except
 * cancelTime, which stays 0 until setCancelTime is called. Every other field is changed through
 * its setter, and getters return the stored value unchanged, null included.
 */
package com.alverel.app.mine.data;

public class ServerTestInfo {
    /*     TestName	检查名称
             AppointmentFlag	预约标识	 	     **0:无需预约 1:需要预约
             price	价格
       	TestRoom	检查室
             AppointTime	预约时间(单位:小时)
             PerformanceTime	执行时间（单位:分钟）		****为0时则无*时*
             CancelTime	提前n个小时前都可以预约取消（单位:小时）

             method	执行方法	**  0:到店 1:上门
             location	地点*/
    private String testName;
    /**
     * Kept as a String, so the 0/1 codes in the note above arrive and compare as text, for example
     * "1".equals(flag), not as numbers.
     */
    private String appointmentFlag;
    private float price;
    private String testRoom;
    private float appointTime;
    private float performanceTime;
    /**
     * Not a constructor parameter: build the object first, then call setCancelTime when a lead
     * time is known, otherwise it reads 0.
     */
    private float cancelTime;

    public float getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(float cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * Eight arguments in field order, without cancelTime; appointTime and performanceTime are
     * adjacent floats, so swapping them compiles without error.
     */
    public ServerTestInfo(String testName, String appointmentFlag, float price, String testRoom, float appointTime, float performanceTime, String method, String location) {
        this.testName = testName;
        this.appointmentFlag = appointmentFlag;
        this.price = price;
        this.testRoom = testRoom;
        this.appointTime = appointTime;
        this.performanceTime = performanceTime;
        this.method = method;
        this.location = location;
    }

    /**
     * Declared below the constructor, which changes nothing, because neither field has an
     * initializer; the constructor assigns both.
     */
    private String method;
    private String location;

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
