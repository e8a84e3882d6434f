/*
 * Pairs a detail section type with the condition bean that every section of the same condition
 * shares; ConditionItemAdapter picks the layout and the fields to show from the type.
 */
package com.alverel.app.custom;

import com.alverel.app.custom.bean.ConditionDetailBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One section of a condition's detail: 1 introduction, 2 diet, 3 medicinal diet, 4 solution.
 */
public class ConditionItem implements MultiItemEntity {

    private final int type;
    private final ConditionDetailBean condition;

    public ConditionItem(int type, ConditionDetailBean condition) {
        this.type = type;
        this.condition = condition;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public ConditionDetailBean getCondition() {
        return condition;
    }
}
