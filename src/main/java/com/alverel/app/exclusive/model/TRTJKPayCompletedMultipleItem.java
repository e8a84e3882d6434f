/*
 * Pairs a payload with a row-type code through MultiItemEntity, so one list adapter can show
 * header, register, order and note rows.
 */
package com.alverel.app.exclusive.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TRTJKPayCompletedMultipleItem<T> implements MultiItemEntity {

    private int itemType;
    private T body;

    @Override
    public int getItemType() {
        return itemType;
    }

    public TRTJKPayCompletedMultipleItem(int itemType, T body) {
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
     * The codes run from 0 to 3 and are distinct; the payload type for each code is chosen by the
     * caller.
     */
    public static final int HEADER = 0;
    public static final int REGISTER_INFO = 1;
    public static final int ORDER_INFO = 2;
    public static final int NOTE = 3;
}
