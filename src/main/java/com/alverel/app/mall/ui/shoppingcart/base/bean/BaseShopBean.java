package com.alverel.app.mall.ui.shoppingcart.base.bean;

/**
 * A shop header row of the cart; checking it checks the shop's goods.
 */
public class BaseShopBean extends BaseCartItemBean {
}
