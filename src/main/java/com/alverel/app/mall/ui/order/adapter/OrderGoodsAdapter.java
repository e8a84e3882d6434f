/*
 * Binds each goods line of an order being confirmed to an item_order_goods row: name, SKU text,
 * price, "x" plus the quantity, and the picture loaded by Glide with a square placeholder until it
 * arrives.
 */
package com.alverel.app.mall.ui.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderCreateGoodsBean;

import java.util.List;

/**
 * The goods of an order being confirmed: picture, name, SKU, price and quantity.
 */
public class OrderGoodsAdapter extends BaseQuickAdapter<TRTJKApiMallOrderCreateGoodsBean, BaseViewHolder> {

    public OrderGoodsAdapter(Context context, List<TRTJKApiMallOrderCreateGoodsBean> data) {
        super(R.layout.item_order_goods, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TRTJKApiMallOrderCreateGoodsBean item) {
        // The price goes through GoodsAdapter.price, so a null or empty price shows as "￥0.00"
        // rather than failing.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sku, item.getSkuAttribute())
                .setText(R.id.tv_goods_price, GoodsAdapter.price(item.getSalesPrice()))
                .setText(R.id.tv_goods_amount, "x" + item.getGoodsNum());
        Glide.with(mContext).load(item.getImageUrl()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_goods_image));
    }
}
