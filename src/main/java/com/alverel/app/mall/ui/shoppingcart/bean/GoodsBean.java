/*
 * Holds one cart line as it was loaded: the goods and SKU, the quantity, display texts, stock and
 * sales flags, image, prices and owning store. It adds plain getters and setters to
 * BaseCartItemBean and has no logic of its own, so every value is exactly what was last set.
 */
package com.alverel.app.mall.ui.shoppingcart.bean;

import com.alverel.app.mall.ui.shoppingcart.base.bean.BaseCartItemBean;

/**
 * A goods row of the cart: id is the cart row's id; prices in cents.
 */
public class GoodsBean extends BaseCartItemBean {
    /**
     * The cart row's own id, not the goods id. A quantity change request names the row by this
     * value.
     */
    private int id;
    private int goodsId;
    /**
     * Identifies the chosen variant, whereas goodsId identifies the goods itself.
     */
    private int skuId;
    private int goodsNum;
    private String goodsName;
    private String skuName;
    /**
     * The sales status and the stock flag are kept as the text received, not as booleans, so they
     * are compared as strings.
     */
    private String salesStatus;
    private String hadStock;
    private String skuAttribute;
    private String imageUrl;
    /**
     * This is the only fractional price field. The discountPrice below is a whole number.
     */
    private double salesPrice;
    private int discountPrice;
    /**
     * The store is held as text here, while ShopCartBean and ShopCartAddParam carry a store id as
     * an int, so matching rows to a store needs a conversion.
     */
    private String storeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }

    public String getHadStock() {
        return hadStock;
    }

    public void setHadStock(String hadStock) {
        this.hadStock = hadStock;
    }

    public String getSkuAttribute() {
        return skuAttribute;
    }

    public void setSkuAttribute(String skuAttribute) {
        this.skuAttribute = skuAttribute;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
