/*
 * Binds each favourite diet's name, description and picture into a row. It registers the row body
 * and its delete text as child-click targets, which a handler tells apart by view id.
 */
package com.alverel.app.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;
import com.alverel.app.mine.model.DietListBean;

/**
 * A favourite diet a row; the row (ll_item_diet) and its delete (tv_del) are child clicks.
 */
public class DietAdapter extends BaseQuickAdapter<DietListBean, BaseViewHolder> {

    public DietAdapter() {
        super(R.layout.mine_item_collect_diet);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_desc, item.getDescription());
        // The square placeholder shows until the picture loads.
        Glide.with(mContext).load(item.getPicture()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_cover));
        helper.addOnClickListener(R.id.ll_item_diet, R.id.tv_del);
    }
}
