/*
 * Carries one payload and a row-type code for a multi-type list adapter. The constructor and
 * setItemType store the code without checking it.
 */
package com.alverel.app.exclusive.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleRegulationDetailItem<T> implements MultiItemEntity {

    private int itemType;
    private T body;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MultipleRegulationDetailItem(int itemType, T body) {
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
     * Unlike the other item classes, numbering starts at 1, so 0 has no name here; a row built
     * with 0 matches none of these constants. THRID is used as spelled.
     */
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THRID = 3;
    public static final int FOURTH = 4;
    public static final int TITLE = 5;
    public static final int RECOMMEND_DOCTOR = 6;
    public static final int RECOMMEND_GOODS = 7;
    public static final int FOOD_ATTENDANCE = 8;

}
