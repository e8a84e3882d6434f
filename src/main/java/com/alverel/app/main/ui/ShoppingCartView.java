/*
 * Cart screen states: an empty cart, a list of ShopCartBean items, or an error.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.ShopCartBean;

import java.util.List;

public interface ShoppingCartView extends BaseView {
    void showEmpty();

    void showCartList(List<ShopCartBean> list);

    void showError();
}
