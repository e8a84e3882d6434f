/*
 * Response envelope carrying a list payload plus paging info in Page.
 */
package com.alverel.app.framework.bean;

import java.util.List;

/**
 * Desc :  返回结果的列表数据的包装类
 */
public class BaseResultListData<T> extends BaseResult{

    public List<T> data;

    public Page page;   //分页

}
