/*
 * Holds one refund order's id, status, original and returned amounts, image URL, name,
 * description, quantity, reason and time, all as Strings. Every getter returns an empty string in
 * place of null, so display code can use the values directly. Amounts and quantity still need an
 * emptiness check before parsing, because parsing "" throws NumberFormatException.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

public class ServiceRefundOrderDetailBean implements Serializable {

    private String OrderID;
    private String Status;
    /**
     * Amount and ReturnAmount are independent text values; nothing here links them or compares one
     * with the other.
     */
    private String Amount;
    private String ReturnAmount;
    private String ImgUrl;
    private String Name;
    private String Description;
    private String Quantity;
    private String Reason;
    private String Time;

    public String getOrderID() {
        // Returns "" both when the id was never set and when "" was set, so callers cannot tell
        // these two cases apart through the getter.
        return OrderID==null ? "" : OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getStatus() {
        return Status==null ? "" : Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getAmount() {
        return Amount==null ? "" : Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getReturnAmount() {
        return ReturnAmount==null ? "" : ReturnAmount;
    }

    public void setReturnAmount(String ReturnAmount) {
        this.ReturnAmount = ReturnAmount;
    }

    public String getImgUrl() {
        return ImgUrl==null ? "" : ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getName() {
        return Name==null ? "" : Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return Description==null ? "" : Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getQuantity() {
        return Quantity ==null ? "" : Quantity;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public String getReason() {
        return Reason ==null ? "" : Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public String getTime() {
        return Time==null ? "" : Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}
