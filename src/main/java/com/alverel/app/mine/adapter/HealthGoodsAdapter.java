/*
 * Binds each favourite goods item's name, price and picture into a row, and registers the row and
 * its delete text as child-click targets.
 */
package com.alverel.app.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;
import com.alverel.app.mine.model.HealthGoodsListBean;

/**
 * A favourite goods item a row; the row (rv_item_health_goods) and its delete (tv_del) are child
 * clicks.
 */
public class HealthGoodsAdapter extends BaseQuickAdapter<HealthGoodsListBean, BaseViewHolder> {

    public HealthGoodsAdapter() {
        super(R.layout.mine_item_collect_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthGoodsListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // The price is appended as is after the ¥ sign, with no rounding or formatting.
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        Glide.with(mContext).load(item.getPicture()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_cover));
        helper.addOnClickListener(R.id.rv_item_health_goods, R.id.tv_del);
    }
}
