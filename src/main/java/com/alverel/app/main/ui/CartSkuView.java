/*
 * Cart screen callbacks: a SKU list that may be null, and an update notice.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.ShoppingCartListSkuDtoList;

import java.util.List;

public interface CartSkuView extends BaseView {

    void showSkuList(List<ShoppingCartListSkuDtoList> list);

    void onSkuUpdated();
}
