/*
 * Binds each goods to a list row: its name, its price formatted by GoodsAdapter.price, its sales
 * count through a string resource, and a picture loaded by Glide.
 */
package com.alverel.app.mall.ui.mall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;

import java.util.List;

/**
 * The filtered goods list: picture, name, price, sales and a "buy" button that adds it to the cart.
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public GoodsListAdapter(List<GoodsInfo> data) {
        super(R.layout.item_goods_filter_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        // The price arrives as the server's text and is shown only after GoodsAdapter.price
        // formats it.
        helper.setText(R.id.tv_goods_price, GoodsAdapter.price(item.getSalesPrice()));
        helper.setText(R.id.tv_goods_sales, mContext.getString(R.string.mall_goods_sales, item.getSales()));
        // The buy button is reported as a child click, and what it does is left to the listener
        // the owner sets.
        helper.addOnClickListener(R.id.btn_goods_buy);
        Glide.with(mContext).load(item.getImageUrl()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_goods_image));
    }
}
