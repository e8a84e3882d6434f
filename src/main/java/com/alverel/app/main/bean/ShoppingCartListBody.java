/*
 * Wraps the SKU list of a shopping cart list body. Unlike most beans here, the getter returns the
 * field as it is, so it may be null.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartListBody implements Serializable {
    private List<ShoppingCartListSkuDtoList> skuDtoList;

    public List<ShoppingCartListSkuDtoList> getSkuDtoList() {
        return skuDtoList;
    }

    public void setSkuDtoList(List<ShoppingCartListSkuDtoList> skuDtoList) {
        this.skuDtoList = skuDtoList;
    }

}
