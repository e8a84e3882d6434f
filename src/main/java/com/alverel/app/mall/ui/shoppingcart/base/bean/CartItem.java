package com.alverel.app.mall.ui.shoppingcart.base.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the cart list: its type (1 shop header, 2 goods) and whether it is checked.
 */
public interface CartItem extends MultiItemEntity {

    boolean isChecked();

    void setChecked(boolean checked);
}
