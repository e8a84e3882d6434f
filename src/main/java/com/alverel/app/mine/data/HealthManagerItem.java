/*
 * Pairs a payload of any type with an int item type, which getItemType reports to a multi-item
 * list adapter from the com.chad.library package so each row can pick its own layout; the
 * constants give types 0 to 2.
 */
package com.alverel.app.mine.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 健康管理分类列表适配
 */

public class HealthManagerItem<T> implements MultiItemEntity {

    private int itemType;

    public static final int HEALTH_BODY_TEST = 0;

    public static final int HEALTH_SKIN_TEST = 1;

    public static final int HEALTH_AI_TEST = 2;

    @Override
    public int getItemType() {
        return itemType;
    }

    public HealthManagerItem(int itemType,T data) {
        this.itemType = itemType;
        this.body = data;
    }

    private T body;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
