/*
 * Wraps the favourite diets list given to the constructor; getList answers a new empty list in
 * place of null.
 */
package com.alverel.app.mine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's favourite diets.
 */
public class DietBean {

    private List<DietListBean> list;

    public DietBean(List<DietListBean> list) {
        this.list = list;
    }

    /** Never null. */
    public List<DietListBean> getList() {
        return list == null ? new ArrayList<DietListBean>() : list;
    }
}
