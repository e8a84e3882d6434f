/*
 * Wraps one payload with an integer row type for a multi-type list adapter, which reads the code
 * through getItemType. The payload's type is left to the caller.
 */
package com.alverel.app.exclusive.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleDailyLifeItem<T> implements MultiItemEntity {

    private int itemType;
    private T body;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MultipleDailyLifeItem(int itemType, T body) {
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

    /**
     * These five codes run from 0 to 4 without gaps; a code outside that range has no name here.
     */
    public static final int PICTURE = 0;
    public static final int PICTURE_2= 1;
    public static final int TITLE = 2;
    public static final int TEXT = 3;
    public static final int TEXT_BACKGROUND = 4;
}
