/*
 * Adds a child list to a cart item; the type bound allows only IChildItem entries.
 */
package com.alverel.app.main.bean;

import java.util.List;

public interface IGroupItem<CHILD extends IChildItem> extends ICartItem{
    void setChilds(List<CHILD> childs);

    List<CHILD> getChilds();
}
