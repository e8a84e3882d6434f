/*
 * Gives a cart group its list of child items, on top of CartItemBean, to meet the IGroupItem
 * contract.
 */
package com.alverel.app.main.bean;

import java.util.List;

/**
 * 购物车商铺
 */
public class GroupItemBean extends CartItemBean implements IGroupItem<ChildItemBean> {
    /**
     * 购物车下商品列表
     */
    private List<ChildItemBean> childs;

    /**
     * Returns null until setChilds is called.
     */
    @Override
    public List<ChildItemBean> getChilds() {
        return childs;
    }

    @Override
    public void setChilds(List<ChildItemBean> childs) {
        this.childs = childs;
    }
}
