/*
 * Response envelope adding a single payload of type T to code and msg.
 */
package com.alverel.app.framework.bean;

/**
 * Desc : 返回结果数据包装类
 */
public class BaseResultData<T> extends BaseResult{

    private static final long serialVersionUID = 729682219625054574L;

    public T data;

}
