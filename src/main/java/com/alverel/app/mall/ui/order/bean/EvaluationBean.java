/*
 * Carries one product review for an order item: a score, text, image URLs, the order-goods id and
 * an anonymity flag. The string getters return an empty string for null. toString prints the raw
 * fields, so a null content shows as null there.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价信息
 */
public class EvaluationBean implements Serializable {

    /**
     * Starts at 5, so a review that never calls setGoodsScore is sent with that score; no range is
     * checked here.
     */
    private int goodsScore = 5;
    private String content;
    private List<String> imageUrl = new ArrayList<>();
    private String orderGoodsId;
    /**
     * Kept as a string flag starting at "NO" rather than a boolean; the getter gives an empty
     * string only if it was set to null.
     */
    private String isAnonymous = "NO";

    public int getGoodsScore() {
        return goodsScore;
    }

    public void setGoodsScore(int goodsScore) {
        this.goodsScore = goodsScore;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImageUrl() {
        return imageUrl == null ? new ArrayList<>() : imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOrderGoodsId() {
        return orderGoodsId == null ? "" : orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public String getIsAnonymous() {
        return isAnonymous == null ? "" : isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    @Override
    public String toString() {
        return "EvaluationBean{" +
                "goodsScore=" + goodsScore +
                ", content='" + content + '\'' +
                ", imageUrl=" + imageUrl +
                ", orderGoodsId='" + orderGoodsId + '\'' +
                ", isAnonymous='" + isAnonymous + '\'' +
                '}';
    }
}
