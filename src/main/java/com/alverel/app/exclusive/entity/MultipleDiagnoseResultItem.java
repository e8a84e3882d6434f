/*
 * Pairs a payload with a row-type code through MultiItemEntity for a multi-type list adapter.
 */
package com.alverel.app.exclusive.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleDiagnoseResultItem<T> implements MultiItemEntity {

    private int itemType;
    private T body;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MultipleDiagnoseResultItem(int itemType, T body) {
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
     * TEXT, 0, is the only named code, so a list that uses only these names has one row layout.
     */
    public static final int TEXT = 0;
}
