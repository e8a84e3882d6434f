/*
 * Holds one named price entry (code, id, amount, name and type), all as plain text with no null
 * fallback, plus a toString that prints every field.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class OrderPriceDTOS implements Serializable {

    private String outPriceCode;
    private String outPriceId;
    /**
     * The amount is kept as a String, so no arithmetic or format check happens here and a caller
     * must parse it.
     */
    private String priceAmount;
    private String priceName;
    private String priceType;

    public String getOutPriceCode() {
        return outPriceCode;
    }

    public void setOutPriceCode(String outPriceCode) {
        this.outPriceCode = outPriceCode;
    }

    public String getOutPriceId() {
        return outPriceId;
    }

    public void setOutPriceId(String outPriceId) {
        this.outPriceId = outPriceId;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    @Override
    public String toString() {
        // Fields are concatenated directly, so an unset field shows as the text null, for example
        // priceName='null' for a name that was never set.
        return "OrderPriceDTOS{" +
                "outPriceCode='" + outPriceCode + '\'' +
                ", outPriceId='" + outPriceId + '\'' +
                ", priceAmount='" + priceAmount + '\'' +
                ", priceName='" + priceName + '\'' +
                ", priceType='" + priceType + '\'' +
                '}';
    }
}
