/*
 * Binds goods cards (name, price, and a picture with a placeholder) to item_mall_goods_card rows.
 * It also provides the cents-to-price formatter that OrderGoodsAdapter uses too.
 */
package com.alverel.app.mall.ui.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;

import java.util.List;
import java.util.Locale;

/**
 * Goods cards (picture, name, price): recommended goods and the mall's showcases.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public GoodsAdapter(Context context, List<GoodsInfo> data) {
        super(R.layout.item_mall_goods_card, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        helper.setText(R.id.tv_goods_price, price(item.getSalesPrice()));
        Glide.with(mContext).load(item.getImageUrl()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_goods_image));
    }

    /** "￥59.00" for "5900" (cents). */
    public static String price(String cents) {
        // Null or empty text yields 0, shown as "￥0.00". "5900" gives 59.0 and "￥59.00". Text that
        // is not a number throws NumberFormatException. The default locale decides the decimal
        // mark, for example a comma in some locales.
        double value = cents == null || cents.isEmpty() ? 0 : Double.parseDouble(cents) / 100;
        return String.format(Locale.getDefault(), "￥%.2f", value);
    }
}
