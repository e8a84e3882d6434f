package com.alverel.app.mall.ui.mall.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A card of the mall's main list: its type (0 banners, 1 goods tag tiles, 2 showcase title,
 * 3 service promise, 4 first showcase's goods, 5 other showcases' goods) and what it shows.
 */
public class MallCardItem implements MultiItemEntity {

    private final int type;
    private final Object data;

    public MallCardItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
