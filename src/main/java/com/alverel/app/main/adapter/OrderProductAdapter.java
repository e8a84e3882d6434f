/*
 * Binds order line items into product rows through the quick-adapter base. Each row gets a
 * Glide-loaded thumbnail, the spec and item name, a formatted unit price and a quantity text built
 * from string resources.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.utils.ImageUrlUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.OrderItemDTOBean;

import java.util.List;

public class OrderProductAdapter extends BaseQuickAdapter<OrderItemDTOBean, BaseViewHolder> {

    public OrderProductAdapter(@Nullable List<OrderItemDTOBean> data) {
        super(R.layout.mall_rv_item_order_product_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemDTOBean item) {
        // The unit price is turned into text and reparsed as a Float so it can fill the price
        // format string; text that parseFloat cannot read throws NumberFormatException here.
        Float currentGoodPrice = Float.parseFloat(String.valueOf(item.getOriginUnitPrice()));
        String goodPriceStr = mContext.getString(R.string.mall_order_from_cart_good_price, currentGoodPrice);

        // Asks for a 76 by 76 image URL, shows the square placeholder while loading and on
        // failure, and loads a thumbnail at one tenth size first before center-cropping into the
        // thumb view.
        Glide.with(mContext)
                .load(ImageUrlUtils.buildImageUrl(mContext, 76, 76, item.getSkuPictureUrl()))
                .placeholder(R.mipmap.squareplaceholder)
                .error(R.mipmap.squareplaceholder)
                .thumbnail(0.1f)
                .centerCrop()
                .into(((ImageView) helper.getView(R.id.iv_product_thumb)));

        helper.setText(R.id.tv_spec_name, item.getSpec());
        helper.setText(R.id.tv_sku_name, item.getItemName());
        helper.setText(R.id.tv_product_price, goodPriceStr);
        helper.setText(R.id.tv_product_total, mContext.getString(R.string.mall_order_from_cart_goodlist_count, item.getSkuQuantity()));
    }
}
