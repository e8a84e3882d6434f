/*
 * Describes one shipment of an order: identifiers, the shipping vendor and type, status flags and
 * the list of logistics tracking entries. The String getters map null to "", the int flags default
 * to 0, and getLogisticsData never returns null. Unlike OrderListBean, which keeps shipmentFee as
 * a double, this class keeps it as text.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderShipmentDTO implements Serializable {

    private String id;
    private String orderId;
    private String shipmentNo;
    /**
     * The fee is stored as a String and returned as "" when unset, so a caller parsing it as a
     * number must handle the empty case first.
     */
    private String shipmentFee;
    private String shipmentVendor;
    private String preformType;
    private String shipmentName;
    private String shipmentType;
    /**
     * state is a numeric code and status a separate text value; neither is derived from the other
     * here.
     */
    private int state;
    private String status;
    /**
     * Integer flags with no range check; an unset flag reads as 0.
     */
    private int elecOrderGenFlag;
    private int isCheck;
    private int deleted;
    private List<ExpressContentBean> logisticsData;

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getElecOrderGenFlag() {
        return elecOrderGenFlag;
    }

    public void setElecOrderGenFlag(int elecOrderGenFlag) {
        this.elecOrderGenFlag = elecOrderGenFlag;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShipmentNo() {
        return shipmentNo == null ? "" : shipmentNo;
    }

    public void setShipmentNo(String shipmentNo) {
        this.shipmentNo = shipmentNo;
    }

    public String getShipmentFee() {
        return shipmentFee == null ? "" : shipmentFee;
    }

    public void setShipmentFee(String shipmentFee) {
        this.shipmentFee = shipmentFee;
    }

    public String getShipmentVendor() {
        return shipmentVendor == null ? "" : shipmentVendor;
    }

    public void setShipmentVendor(String shipmentVendor) {
        this.shipmentVendor = shipmentVendor;
    }

    public String getPreformType() {
        return preformType == null ? "" : preformType;
    }

    public void setPreformType(String preformType) {
        this.preformType = preformType;
    }

    public String getShipmentName() {
        return shipmentName == null ? "" : shipmentName;
    }

    public void setShipmentName(String shipmentName) {
        this.shipmentName = shipmentName;
    }

    public String getShipmentType() {
        return shipmentType == null ? "" : shipmentType;
    }

    public void setShipmentType(String shipmentType) {
        this.shipmentType = shipmentType;
    }

    public List<ExpressContentBean> getLogisticsData() {
        // A null list yields a new empty ArrayList on every call that is not saved, so adding to
        // it does not reach this object; use setLogisticsData instead.
        if (logisticsData == null){
            return new ArrayList<>();
        }
        // An existing list is returned as the same instance, so edits made through it change the
        // stored tracking data.
        return logisticsData;
    }

    public void setLogisticsData(List<ExpressContentBean> logisticsData) {
        this.logisticsData = logisticsData;
    }
}
