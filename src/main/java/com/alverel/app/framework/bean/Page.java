package com.alverel.app.framework.bean;

import java.io.Serializable;

/**
 * Desc : 分页
 */

public class Page implements Serializable {

    /**
     * Serializable because BaseResultListData holds a Page, and serializing that response fails
     * otherwise.
     */
    public int total;  // 总数据量

    public int page;  // 页号

    public int size;  // 每页容量

    public boolean more;  // 是否有多页

}
