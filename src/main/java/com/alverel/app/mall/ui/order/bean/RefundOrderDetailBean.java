/*
 * Holds an order's latest refund as the server sends it: ids, refund number, status, reason,
 * requested and refunded amounts in cents, apply time and goods lines.
 */
package com.alverel.app.mall.ui.order.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest refund of an order (id: the order's id): its state, reason, amounts (cents) and lines.
 */
public class RefundOrderDetailBean {
    private String id;
    private String refundId;
    private String refundOrderNo;
    private String refundStatus;
    private String refundReason;
    private String applyRefundMoney;
    private String refundMoney;
    private String refundApplyTime;
    private List<OrderDetailGoodsBean> goodsList;

    public String getId() {
        return id;
    }

    public String getRefundOrderNo() {
        return refundOrderNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getApplyRefundMoney() {
        return applyRefundMoney;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getRefundApplyTime() {
        return refundApplyTime;
    }

    public String getRefundStatus() {
        // Null becomes "", so a status can be compared or tested with isEmpty() without a null
        // check.
        return refundStatus == null ? "" : refundStatus;
    }

    public List<OrderDetailGoodsBean> getGoodsList() {
        // A missing list gives a fresh empty list on each call, so items added to it are not kept.
        return goodsList == null ? new ArrayList<OrderDetailGoodsBean>() : goodsList;
    }
}
