package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * One SKU in the cart (cart/list's skuDtoList): its goods name, spec, unit price, picture, count,
 * stock, distribution and whether it is checked for checkout. The cart hands the checked ones to
 * the order confirmation as JSON (fastjson, through the accessors).
 */
public class ShoppingCartListSkuDtoList implements Serializable {

    private String skuId;
    private String name;
    private String spec;
    private String price;
    private String imgUrl;
    private String num;
    private String stockNum;
    private String distribution;
    private boolean checked;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
