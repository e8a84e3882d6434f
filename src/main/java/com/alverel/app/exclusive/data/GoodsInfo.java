/*
 * Carries one mall goods item between screens. It is Serializable and, unlike most beans here, has
 * setters, so it can be filled in code as well as parsed.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * A recommended mall goods; prices in cents, as text.
 */
public class GoodsInfo implements Serializable {

    private int id;
    /**
     * The SKU is text while id is an int, so keep them apart when building a purchase.
     */
    private String skuId;
    /**
     * The store that sells the goods, as text.
     */
    private String storeId;
    private String brandName;
    private String name;
    private String efficacy;
    private String imageUrl;
    /**
     * Cents as text, per the class comment: "1990" would read as 19.90, and nothing here converts
     * it.
     */
    private String salesPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEfficacy() {
        return efficacy;
    }

    public void setEfficacy(String efficacy) {
        this.efficacy = efficacy;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }
}
