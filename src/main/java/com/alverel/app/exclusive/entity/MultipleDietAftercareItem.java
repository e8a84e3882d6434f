/*
 * Holds one payload and an integer row type for a multi-type list adapter. The adapter picks the
 * row layout by the code that getItemType returns.
 */
package com.alverel.app.exclusive.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleDietAftercareItem<T> implements MultiItemEntity {

    private int itemType;
    private T body;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MultipleDietAftercareItem(int itemType, T body) {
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
     * The six codes run from 0 to 5 and are distinct; EVLUATE is used as spelled.
     */
    public static final int BANNER = 0;
    public static final int GOODS = 1;
    public static final int BRAND = 2;
    public static final int COMMENT = 3;
    public static final int EVLUATE = 4;
    public static final int DETAIL = 5;
}
