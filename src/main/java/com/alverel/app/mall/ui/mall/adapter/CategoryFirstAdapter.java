/*
 * Binds each first-level category to a name row. The selected flag is set on both the text and the
 * whole row, so a selector on either can mark the chosen category.
 */
package com.alverel.app.mall.ui.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsCategoryInfo;

import java.util.List;

/**
 * The first-level categories; the selected one is highlighted.
 */
public class CategoryFirstAdapter extends BaseQuickAdapter<GoodsCategoryInfo, BaseViewHolder> {

    public CategoryFirstAdapter(List<GoodsCategoryInfo> data) {
        super(R.layout.item_category_first, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryInfo item) {
        helper.setText(R.id.tv_category_name, item.getName());
        // The flag is set on every bind because recycled rows would otherwise keep the previous
        // item's state.
        helper.getView(R.id.tv_category_name).setSelected(item.isSelected());
        helper.getConvertView().setSelected(item.isSelected());
    }
}
