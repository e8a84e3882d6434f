/*
 * Defines the item-type codes and the id, type and checked-state accessors that each cart list
 * entry exposes.
 */
package com.alverel.app.main.bean;

public interface ICartItem {
    int TYPE_NORMAL = 0;
    int TYPE_GROUP = 1;
    int TYPE_CHILD = 2;
    int TYPE_HEADER = 3;
    int TYPE_FOOTER = 4;

    void setItemType(int type);

    int getItemType();

    void setItemId(long id);

    long getItemId();

    void setChecked(boolean checked);

    boolean isChecked();
}
