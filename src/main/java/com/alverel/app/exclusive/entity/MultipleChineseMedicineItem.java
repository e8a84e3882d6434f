/*
 * Pairs one payload of any type with an integer row-type code through MultiItemEntity, so a
 * multi-type list adapter can pick a layout for each row. The constants below name the codes this
 * list uses.
 */
package com.alverel.app.exclusive.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleChineseMedicineItem<T> implements MultiItemEntity {

    /**
     * The constructor and setter store any int and do not check it against the constants.
     */
    private int itemType;
    private T body;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MultipleChineseMedicineItem(int itemType, T body) {
        this.itemType = itemType;
        this.body = body;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public static final int TYPE_INTRODUCE = 0;
    public static final int TYPE_TITLE = 1;
    public static final int RECOMMEND_GOODS = 2;
}
