/*
 * Wraps the favourite goods list; getList answers a new empty list when none was set.
 */
package com.alverel.app.mine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's favourite goods.
 */
public class HealthGoodsBean {

    private List<HealthGoodsListBean> list;

    /** Never null. */
    public List<HealthGoodsListBean> getList() {
        return list == null ? new ArrayList<HealthGoodsListBean>() : list;
    }
}
