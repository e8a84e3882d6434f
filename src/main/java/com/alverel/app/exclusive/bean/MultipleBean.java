/*
 * Wraps any payload with a view type so BaseQuickAdapter's multi-type adapters can choose a row
 * layout through getItemType.
 */
package com.alverel.app.exclusive.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleBean<T> implements MultiItemEntity {
    /**
     * The five type codes, 0 to 4, that a caller passes as type. The constructor accepts any int
     * without checking it.
     */
    public static final int IMAGE_LEFT = 0;
    public static final int IMAGE_RIGHT = 1;
    public static final int TITLE = 2;
    public static final int PROFESSIONAL_DETECTION = 3;
    public static final int HOT_CROWD_SOLUTION = 4;
    private int itemType;
    private T body;

    @Override
    public int getItemType() {
        return itemType;
    }


    public MultipleBean(int type, T body) {
        this.itemType = type;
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
}
