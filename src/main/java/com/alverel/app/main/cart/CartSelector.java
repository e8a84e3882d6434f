/*
 * Entry points for cart selection: a single-item hook and a dispatcher keyed by action code.
 */
package com.alverel.app.main.cart;

import com.alverel.app.main.bean.ICartItem;

import java.util.List;

public interface CartSelector {
    public void selectItem(ICartItem item);
    public void setCheckedByType(List<ICartItem>  data, int position, boolean isChecked,int action);
}
