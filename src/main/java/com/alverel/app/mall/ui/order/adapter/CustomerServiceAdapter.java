/*
 * Binds each after-sales refund to an item_order_refund row: store, goods, SKU with quantity, the
 * refund's state in words from RefundStates, and its amount converted from cents. Taps on the
 * progress button, the detail button and the goods row go to the adapter's child-click listener.
 */
package com.alverel.app.mall.ui.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.CsRefundOrderBean;

import java.util.List;

/**
 * After-sales rows: the refunded goods, the refund's state and amount, "view progress"
 * (tv_refund_action_one) and "view detail" (tv_view_detail, or the goods row).
 */
public class CustomerServiceAdapter extends BaseQuickAdapter<CsRefundOrderBean, BaseViewHolder> {

    public CustomerServiceAdapter(Context context, List<CsRefundOrderBean> data) {
        super(R.layout.item_order_refund, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsRefundOrderBean item) {
        // The amount arrives as a string of cents, so it must be numeric: "12345" parses to 12345f
        // and divides to 123.45 for rmb_X. The SKU line reads like "Red  x2".
        helper.setText(R.id.tv_refund_store, item.getStoreName())
                .setText(R.id.tv_refund_status, RefundStates.label(mContext, item.getRefundStatus()))
                .setText(R.id.tv_refund_goods_name, item.getGoodsName())
                .setText(R.id.tv_refund_goods_sku, item.getSkuAttribute() + "  x" + item.getGoodsNum())
                .setText(R.id.tv_refund_money, mContext.getString(R.string.rmb_X, Float.parseFloat(item.getRefundMoney()) / 100))
                .addOnClickListener(R.id.tv_refund_action_one, R.id.tv_view_detail, R.id.ll_refund_order_good_container);
        Glide.with(mContext).load(item.getSkuImageUrl()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_refund_goods_image));
    }
}
