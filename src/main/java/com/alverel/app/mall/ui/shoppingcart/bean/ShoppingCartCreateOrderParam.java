/*
 * Carries the list of cart IDs for creating an order. The setter stores the given list reference
 * and the getter returns that same reference.
 */
package com.alverel.app.mall.ui.shoppingcart.bean;

import java.util.List;

public class ShoppingCartCreateOrderParam {
    private List<String> shoppingCartIdList;

    public List<String> getShoppingCartIdList() {
        return shoppingCartIdList;
    }

    public void setShoppingCartIdList(List<String> shoppingCartIdList) {
        this.shoppingCartIdList = shoppingCartIdList;
    }
}
