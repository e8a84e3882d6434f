/*
 * Holds one line of a service order request: a code, a drug name, a quantity and a unit price,
 * each read and set through plain accessors.
 */
package com.alverel.app.mall.ui.order.bean;

/**
 * 服务单
 */
public class TRTJKApiServiceOrderPreDetailList {
    private String HH;
    private String DrgName;
    private int Quantity;
    /**
     * A float stores the nearest binary value, so a price such as 0.1 is not held exactly.
     */
    private float Price;

    public String getHH() {
        return HH;
    }

    public void setHH(String HH) {
        this.HH = HH;
    }

    public String getDrgName() {
        return DrgName;
    }

    public void setDrgName(String drgName) {
        DrgName = drgName;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

}
