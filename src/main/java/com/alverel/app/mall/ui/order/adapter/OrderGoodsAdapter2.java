/*
 * Binds an order detail's goods lines to rows, using item_order_detail_goods unless another layout
 * id is passed. Each row shows name, SKU, unit price converted from cents, quantity, and one
 * refund slot. The slot's text is either the apply-for-refund label or the latest refund's state.
 */
package com.alverel.app.mall.ui.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.OrderDetailBean;
import com.alverel.app.mall.ui.order.bean.OrderDetailGoodsBean;

import java.util.List;

/**
 * The goods of an order's detail, each with "apply for a refund" (tv_apply_refund) when it can be
 * asked for, or its refund's state. A layout id of 0 uses the default row.
 */
public class OrderGoodsAdapter2 extends BaseQuickAdapter<OrderDetailGoodsBean, BaseViewHolder> {

    private OrderDetailBean orderDetail;

    public OrderGoodsAdapter2(int layoutResId, List<OrderDetailGoodsBean> data) {
        super(layoutResId == 0 ? R.layout.item_order_detail_goods : layoutResId, data);
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailGoodsBean item) {
        // Only the exact string "YES" allows a refund; null or any other value does not.
        boolean canRefund = "YES".equals(item.getCanApplyRefund());
        String refund = item.getLastRefundOrderStatus();
        // The refund slot shows when a refund can be asked for or a state exists (the getter turns
        // null into ""), and is hidden otherwise. For example, canApplyRefund "NO" with status
        // "REFUND_APPLY" shows the applying label. A unit price of "1990" becomes 19.9 for rmb_X.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sku, item.getSkuAttribute())
                .setText(R.id.tv_goods_price, mContext.getString(R.string.rmb_X, Float.parseFloat(item.getUnitPrice()) / 100))
                .setText(R.id.tv_goods_amount, "x" + item.getGoodsNum())
                .setGone(R.id.tv_apply_refund, canRefund || !refund.isEmpty())
                .setText(R.id.tv_apply_refund, canRefund ? mContext.getString(R.string.order_apply_refund_txt)
                        : RefundStates.label(mContext, refund))
                .addOnClickListener(R.id.tv_apply_refund);
        Glide.with(mContext).load(item.getSkuImageUrl()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_goods_image));
    }
}
