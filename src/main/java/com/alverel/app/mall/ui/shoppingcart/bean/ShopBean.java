/*
 * Shop bean that adds a shop name string to the base shop bean, with a plain getter and setter.
 */
package com.alverel.app.mall.ui.shoppingcart.bean;

import com.alverel.app.mall.ui.shoppingcart.base.bean.BaseShopBean;

public class ShopBean extends BaseShopBean {

    String shop_name;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
