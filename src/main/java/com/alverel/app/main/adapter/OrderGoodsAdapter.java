/*
 * Binds each ordered goods item into an item_order_goods_show row. Glide loads the image, and the
 * name, spec, price and count go into text views.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.GoodsInfoDataObj;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<GoodsInfoDataObj, BaseViewHolder> {
    public OrderGoodsAdapter(@Nullable List<GoodsInfoDataObj> data) {
        super(R.layout.item_order_goods_show,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoDataObj item) {

        // Glide is tied to the adapter's context, so the load follows that context's lifecycle.
        // centerCrop fills the image view.
        com.bumptech.glide.Glide.with(mContext).load(item.getItemImg()).centerCrop().into((ImageView) helper.getView(R.id.itemGoodsImgv));
        // The price text goes through Float.parseFloat into the currency format string, so "12.50"
        // is formatted from 12.5. A non-numeric price throws NumberFormatException. The count is
        // shown after an x, for example x3.
        helper.setText(R.id.itemGoodsName,item.getItemName())
                .setText(R.id.itemGoodsWeight,item.getSpec0())
                .setText(R.id.itemGoodsPrice,mContext.getString(R.string.str_mall_rmb_X,Float.parseFloat(item.getItemPrice())))
                .setText(R.id.itemGoodsCount,"x"+item.getCount());
    }
}
