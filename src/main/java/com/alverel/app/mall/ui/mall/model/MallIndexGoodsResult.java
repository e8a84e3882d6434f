package com.alverel.app.mall.ui.mall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one showcase of the mall index.
 */
public class MallIndexGoodsResult {
    private int total;
    private List<GoodsInfo> list;

    public List<GoodsInfo> getList() {
        return list == null ? new ArrayList<GoodsInfo>() : list;
    }
}
