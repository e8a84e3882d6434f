/*
 * Generic row for a multi-type list: an int code that the adapter reads through getItemType, a
 * main payload, and an optional second payload of the same type. toString prints all three fields
 * for logging.
 */
package com.alverel.app.exclusive.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem<T> implements MultiItemEntity {

    @Override
    public String toString() {
        return "MultipleItem{" +
                "itemType=" + itemType +
                ", body=" + body +
                ", bodyTemp=" + bodyTemp +
                '}';
    }

    private int itemType;
    private T body;
    /**
     * Only the three-argument constructor sets this field, and no getter reads it, so outside this
     * class it shows up only in toString output; it stays null when the two-argument constructor
     * is used.
     */
    private T bodyTemp;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MultipleItem(int itemType, T body) {
        this.itemType = itemType;
        this.body = body;
    }

    public MultipleItem(int itemType, T body,T bodyTemp) {
        this.itemType = itemType;
        this.body = body;
        this.bodyTemp = bodyTemp;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns only the main payload; bodyTemp cannot be read through this class.
     */
    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    /**
     * Codes 0 to 12 form one group; the codes from 100 on form a separate range, so new codes must
     * avoid both ranges to stay distinct.
     */
    public static final int HEALTH_PLAN = 0;
    public static final int FOOD_ATTENDANCE = 1;
    public static final int THERAPY_CENTER_LEFT = 2;
    public static final int THERAPY_CENTER_RIGHT = 3;
    public static final int TITLE = 4;
    public static final int TITLE_MORE = 5;
    public static final int CHINESE_MEDICINE = 6;
    public static final int RECOMMEND_DOCTOR = 7;
    public static final int MINE_PHYSIQUE = 8;
    public static final int THERAPY_CENTER_LEFT_NEW = 9;
    public static final int ACUPOINT_HEALTH = 10;
    public static final int RECOMMEND_GOODS = 11;
    public static final int PHYSIQUE_ILLUSTRATE = 12;

    public static final int PHYSICAL_THERAPY_HEADER_IMAGE = 100;
    public static final int PHYSICAL_THERAPY_INDICATIONS_VIEW = 101;
    public static final int PHYSICAL_THERAPY_TREATMENT_PLAN = 102;
    public static final int PHYSICAL_THERAPY_SUBSCRIPTION_SERVICE = 103;
}
