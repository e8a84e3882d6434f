/*
 * Plain holder of four string fields and one int with getters and setters. The fields are
 * package-private, so same-package code can read and write them directly.
 */
package com.alverel.app.mall.ui.mall.model;

public class TRTJKMallRecommendProductModel {

    String strSkuId;  // recommend product id
    String strSkuName;  // recommend product name
    String strSkuDesc;  // recommend product desc
    String strSkuPrice;  // recommend product price
    /**
     * Unlike the hot sale model, this int has no initializer, so it reads 0 until set.
     */
    int miSkuImg;   // recommend product img

    public String getStrSkuId() {
        return strSkuId;
    }

    public void setStrSkuId(String strSkuId) {
        this.strSkuId = strSkuId;
    }

    public String getStrSkuDesc() {
        return strSkuDesc;
    }

    public void setStrSkuDesc(String strSkuDesc) {
        this.strSkuDesc = strSkuDesc;
    }

    public String getStrSkuPrice() {
        return strSkuPrice;
    }

    public void setStrSkuPrice(String strSkuPrice) {
        this.strSkuPrice = strSkuPrice;
    }

    public int getMiSkuImg() {
        return miSkuImg;
    }

    public void setMiSkuImg(int miSkuImg) {
        this.miSkuImg = miSkuImg;
    }

    public String getStrSkuName() {
        return strSkuName;
    }

    public void setStrSkuName(String strSkuName) {
        this.strSkuName = strSkuName;
    }
}
