/*
 * Plain holder of a store name and three score fields, all strings, with getters and setters.
 */
package com.alverel.app.mall.ui.mall.model;

public class GoodsStoreItem {
    private String storeName;
    /**
     * Scores are kept as text with no numeric handling, and the getters return null if a score was
     * never set.
     */
    private String goodsScore;
    private String expressScore;
    private String serviceScore;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGoodsScore() {
        return goodsScore;
    }

    public void setGoodsScore(String goodsScore) {
        this.goodsScore = goodsScore;
    }

    public String getExpressScore() {
        return expressScore;
    }

    public void setExpressScore(String expressScore) {
        this.expressScore = expressScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }
}
