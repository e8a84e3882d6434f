/*
 * Plain holder of five strings for one goods line, each set and read back unchanged through its
 * accessor pair, with package-level fields that same-package code can also touch directly.
 */
package com.alverel.app.mine.model;

public class TRTJKHealthGoodsModel {
    String strType;
    String strSkuName;
    String strSpec;
    String strSpecValue;
    /**
     * The amount is text, so nothing here formats or checks it.
     */
    String strMoney;

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getStrSkuName() {
        return strSkuName;
    }

    public void setStrSkuName(String strSkuName) {
        this.strSkuName = strSkuName;
    }

    public String getStrSpec() {
        return strSpec;
    }

    public void setStrSpec(String strSpec) {
        this.strSpec = strSpec;
    }

    public String getStrSpecValue() {
        return strSpecValue;
    }

    public void setStrSpecValue(String strSpecValue) {
        this.strSpecValue = strSpecValue;
    }

    public String getStrMoney() {
        return strMoney;
    }

    public void setStrMoney(String strMoney) {
        this.strMoney = strMoney;
    }
}
