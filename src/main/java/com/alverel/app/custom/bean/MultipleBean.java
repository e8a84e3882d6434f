/*
 * Wraps any body object with an integer view type so that one multi-type list can mix differently
 * typed rows; getItemType returns the stored type.
 */
package com.alverel.app.custom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多条目item
 */
public class MultipleBean<T> implements MultiItemEntity {

    /**
     * View type codes 0 to 6. They must stay distinct, because getItemType returns this number
     * alone to tell rows apart.
     */
    public static final int IMAGE_LEFT = 0;

    public static final int IMAGE_RIGHT = 1;


    public static final int TITLE = 2;

    public static final int PROFESSIONAL_DETECTION = 3;

    public static final int FEAMOURS_DOCTOR =4;

    public static final int HOT_CROWD_SOLUTION = 5 ;

    public static final int HOT_SOLD = 6;

    /**
     * Not checked against the constants; the constructor and setItemType accept any int.
     */
    private int itemType;  //子条目类型

    private T body;  //内容


    public MultipleBean(int itemType, T body) {
        this.itemType = itemType;
        this.body = body;
    }


    @Override
    public int getItemType() {
        // 用于在列表中的多type布局中识别对应item的type类型
        return itemType;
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
