/*
 * Declares no fields or methods, so its instances carry no data of their own.
 */
package com.alverel.app.mall.ui.shoppingcart.bean;

public class ShopCartAddResultInfo {
}
