/*
 * Plain holder of four string fields and one int, each with a getter and a setter. The fields are
 * package-private, so code in the same package can also set them without the setters.
 */
package com.alverel.app.mall.ui.mall.model;

public class TRTJKMalHotSaleProductModel {

    String strSkuId;    // sku id
    String strSkuName;  // sku name
    String strSkuPrice; // sku price
    String strSaleAmount;   // sale amount
    /**
     * Starts at -1 rather than Java's default 0, so a reader can tell an image value that was
     * never set from one set to 0.
     */
    int miSkuImg = -1;   // sku img

    public String getStrSkuId() {
        return strSkuId;
    }

    public void setStrSkuId(String strSkuId) {
        this.strSkuId = strSkuId;
    }

    public String getStrSkuName() {
        return strSkuName;
    }

    public void setStrSkuName(String strSkuName) {
        this.strSkuName = strSkuName;
    }

    public String getStrSkuPrice() {
        return strSkuPrice;
    }

    public void setStrSkuPrice(String strSkuPrice) {
        this.strSkuPrice = strSkuPrice;
    }

    public String getStrSaleAmount() {
        return strSaleAmount;
    }

    public void setStrSaleAmount(String strSaleAmount) {
        this.strSaleAmount = strSaleAmount;
    }

    public int getMiSkuImg() {
        return miSkuImg;
    }

    public void setMiSkuImg(int miSkuImg) {
        this.miSkuImg = miSkuImg;
    }
}
