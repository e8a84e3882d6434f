/*
 * Carries the order evaluation sent on submit: the order id, logistics and service scores as
 * strings defaulting to "5", and the per-goods EvaluationBean entries. Getters never return null;
 * strings fall back to "" and a missing goods list yields an empty ArrayList.
 */
package com.alverel.app.mall.ui.comment.bean;

import com.alverel.app.mall.ui.order.bean.EvaluationBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodEvaluateParm implements Serializable {
    private String orderId;
    private String expressScore ="5";//物流匹配度
    private String serviceScore="5";//服务满意度
    private ArrayList<EvaluationBean> goodsList; //商品评价

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExpressScore() {
        return expressScore ==null?"": expressScore;
    }

    public void setExpressScore(String expressScore) {
        this.expressScore = expressScore;
    }

    public String getServiceScore() {
        return serviceScore==null ?"": serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public ArrayList<EvaluationBean> getGoodsList() {
        // The fallback list is new on every call and is never stored, so adding to it leaves this
        // object unchanged.
        return goodsList == null ? new ArrayList<EvaluationBean>() : goodsList;
    }

    public void setGoodsList(ArrayList<EvaluationBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public String toString() {
        return "GoodEvaluateParm{" +
                "orderId='" + orderId + '\'' +
                ", expressScore='" + expressScore + '\'' +
                ", serviceScore='" + serviceScore + '\'' +
                ", goodsList=" + goodsList +
                '}';
    }
}
