/*
 * Cart holder for a shop header row; it finds the shop name view once at construction and passes
 * the view type on to CartViewHolder.
 */
package com.alverel.app.main.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.alverel.app.main.R;
import com.alverel.app.main.adapter.CartViewHolder;

/**
 * 购物车店铺ViewHolder
 */
public class ShopViewHolder extends CartViewHolder {
    public TextView shopNameView;//商铺名称textView

    public ShopViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        shopNameView = itemView.findViewById(R.id.tv_shop_name);

    }
}
