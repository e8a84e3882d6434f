/*
 * Holds one category with its sub-categories, plus a selected flag that only setSelected changes
 * and that starts false.
 */
package com.alverel.app.mall.ui.mall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-level goods category with its sub-categories; selected marks the one shown.
 */
public class GoodsCategoryInfo {
    private int id;
    private String name;
    private List<GoodsCategorySecondInfo> subList;
    private transient boolean selected;

    public String getName() {
        return name;
    }

    public List<GoodsCategorySecondInfo> getSubList() {
        // A missing sub-list reads as a new empty list on each call, so callers need no null
        // check, but anything added to that list is not kept.
        return subList == null ? new ArrayList<GoodsCategorySecondInfo>() : subList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
