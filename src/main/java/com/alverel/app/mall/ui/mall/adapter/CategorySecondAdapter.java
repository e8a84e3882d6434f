/*
 * Binds each sub-category to a tile with its name and a picture loaded by Glide, showing a square
 * placeholder until it loads.
 */
package com.alverel.app.mall.ui.mall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsCategorySecondInfo;

import java.util.List;

/**
 * The sub-categories of the selected category, as tiles that open their goods.
 */
public class CategorySecondAdapter extends BaseQuickAdapter<GoodsCategorySecondInfo, BaseViewHolder> {

    public CategorySecondAdapter(List<GoodsCategorySecondInfo> data) {
        super(R.layout.item_category_second, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategorySecondInfo item) {
        helper.setText(R.id.tv_category_name, item.getName());
        // Registers the tile layout as a child click, so taps reach the owner's item child click
        // listener with the position rather than through an item click.
        helper.addOnClickListener(R.id.ll_category_second);
        Glide.with(mContext).load(item.getImageUrl()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_category_image));
    }
}
