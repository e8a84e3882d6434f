/*
 * Extends the cart item contract with a group id that links a child entry to its group.
 */
package com.alverel.app.main.bean;

public interface IChildItem extends ICartItem{
    void setGroupId(int groupId);

    int getGroupId();
}
