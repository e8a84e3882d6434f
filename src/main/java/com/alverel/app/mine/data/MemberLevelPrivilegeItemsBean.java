package com.alverel.app.mine.data;

import java.io.Serializable;

/**
 * One privilege of the member's level (会员特权): a name and an icon address.
 */
public class MemberLevelPrivilegeItemsBean implements Serializable {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
