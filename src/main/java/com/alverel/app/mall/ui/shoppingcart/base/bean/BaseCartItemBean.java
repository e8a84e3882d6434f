package com.alverel.app.mall.ui.shoppingcart.base.bean;

/**
 * Base of the cart rows: the row type and the check state (kept on the client only).
 */
public class BaseCartItemBean implements CartItem {

    private transient int itemType;
    private transient boolean checked;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
