package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.List;

/** The order order/createOrder made: its number, the amount to pay and its items. */
public class OrderConfirmResultBean implements Serializable {

    private String orderNo;
    private String actualAmount;
    private List<OrderItemDTOBean> orderItemDTO;

    public String getOrderNo() {
        return orderNo;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public List<OrderItemDTOBean> getOrderItemDTO() {
        return orderItemDTO;
    }
}
