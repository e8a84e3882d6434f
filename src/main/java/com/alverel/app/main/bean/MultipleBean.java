/*
 * Wraps any body object with an int item type, so a multi-type list adapter from the
 * com.chad.library package can choose a layout per entry through getItemType. The constants give
 * the type values 1 to 8 used by callers. Nothing checks that itemType is one of them, and an
 * unknown value reaches the adapter as it is.
 */
package com.alverel.app.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleBean<T> implements MultiItemEntity {

    /**
     * 专业检测
     */
    public static final int PROFESSIONAL_DETECTION = 1;
    /**
     * 芝麻制造
     */
    public static final int ZHIMA_MAKE = 2;
    /**
     * 名医专家
     */
    public static final int FEAMOURS_DOCTOR = 3;
    /**
     * 健康服务
     */
    public static final int SERVICE = 4;
    /**
     * 同类畅销
     */
    public static final int HOT_SOLD = 5;
    /**
     * 有名店铺信息
     */
    public static final int FEAMOURS_STORE = 6;
    /**
     * 轮播图
     */
    public static final int FIND_BANNER = 7;
    /**
     * 三方首页
     */
    public static final int FIND_THREE_PART = 8;

    @Override
    public String toString() {
        return "MultipleBean{" +
                "itemType=" + itemType +
                ", body=" + body +
                '}';
    }

    /**
     * 对应上面的各个类型
     */
    private int itemType;

    /**
     * 对应的实体类
     */
    private T body;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The type is set at construction and can be changed later with setItemType; the body may be
     * null, since nothing checks it.
     */
    public MultipleBean(int itemType, T body) {
        super();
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
}
