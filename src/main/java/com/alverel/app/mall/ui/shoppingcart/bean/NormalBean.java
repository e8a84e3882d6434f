/*
 * Cart item bean that adds one int, markdownNumber, to the base cart item, read and written
 * through a plain getter and setter.
 */
package com.alverel.app.mall.ui.shoppingcart.bean;

import com.alverel.app.mall.ui.shoppingcart.base.bean.BaseCartItemBean;

public class NormalBean extends BaseCartItemBean {

    int markdownNumber;

    public int getMarkdownNumber() {
        return markdownNumber;
    }

    public void setMarkdownNumber(int markdownNumber) {
        this.markdownNumber = markdownNumber;
    }
}
