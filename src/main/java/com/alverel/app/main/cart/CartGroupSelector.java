/*
 * Three ways to apply a checkbox change at a list position: alone, pushed to following children,
 * or with the owning group recomputed.
 */
package com.alverel.app.main.cart;

import com.alverel.app.main.bean.ICartItem;

import java.util.List;

public interface CartGroupSelector {
    //只点击商品
    void setItemChecked(List<ICartItem> data, int position, boolean isChecked);

    //点击商品，一起选择商家和所有孩子
    void setItemAndChildrenChecked(List<ICartItem> data, int position, boolean isChecked);

    //点击商品，更新所在商家状态
    void setItemAndGroupChecked(List<ICartItem> data, int position, boolean isChecked);
}
