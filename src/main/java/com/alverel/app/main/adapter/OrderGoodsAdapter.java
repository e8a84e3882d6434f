package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.c_2;
import com.chad.library.adapter.base.e_2;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.GoodsInfoDataObj;

import java.util.List;

public class OrderGoodsAdapter extends c_2<GoodsInfoDataObj, e_2> {
    public OrderGoodsAdapter(@Nullable List<GoodsInfoDataObj> data) {
        super(R.layout.item_order_goods_show,data);
    }

    @Override
    protected void a(e_2 helper, GoodsInfoDataObj item) {

        com.bumptech.glide.l.c(p).a(item.getItemImg()).e().a((ImageView) helper.e(R.id.itemGoodsImgv));
        // Float.parseFloat throws on a null or non-numeric item price, which fails the whole bind.
        // The count shows with an x prefix, e.g. 3 as x3.
        helper.a(R.id.itemGoodsName,item.getItemName())
                .a(R.id.itemGoodsWeight,item.getSpec0())
                .a(R.id.itemGoodsPrice,p.getString(R.string.str_mall_rmb_X,Float.parseFloat(item.getItemPrice())))
                .a(R.id.itemGoodsCount,"x"+item.getCount());
    }
}
