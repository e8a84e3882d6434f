/*
 * Shows order-status shortcuts, each with an icon and an optional count badge. Each label is
 * matched against string resources to pick which of the three counts, fixed at construction, to
 * display.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;

import java.util.List;

/**
 * 订单状态Adapter
 */

public class OrderStatusAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The counts are set only by the constructor, so showing new numbers needs a new adapter
     * instance.
     */
    private int waitPayCount = 0;// 待付款数量
    private int waitReceiveCount = 0;// 待收货数量
    private int waitShipCount = 0;// 待发货数量
    /**
     * The four icons are indexed by adapter position minus header rows, so the label list must
     * follow this order.
     */
    private int[] statusIcons = new int[]{R.mipmap.fukuan,R.mipmap.shouhuo,R.mipmap.fahuo,R.mipmap.tuihuo};

    public OrderStatusAdapter(@Nullable List<String> data, int waitPayCount, int waitReceiveCount, int waitShipCount) {
        super(R.layout.item_mine_health_area, data);
        this.waitPayCount = waitPayCount;
        this.waitReceiveCount = waitReceiveCount;
        this.waitShipCount = waitShipCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.itemTv, item).setTextColor(R.id.itemTv, mContext.getResources().getColor(R.color.black))
                .setImageResource(R.id.itemImgv, statusIcons[helper.getAdapterPosition() - getHeaderLayoutCount()]);

        // Labels are compared by text with the resources, so a label that differs from them gets
        // no badge.
        if (item.equals(mContext.getString(R.string.wait_pay))) {// 待付款

            // A badge appears only for a positive count while a user is logged in. Otherwise the
            // badge is set gone, which also clears it on recycled rows.
            if (waitPayCount > 0 && UserUtils.isLoggedIn()) {
                helper.setGone(R.id.tv_order_num, true)
                        .setText(R.id.tv_order_num, waitPayCount + "");
            } else {
                helper.setGone(R.id.tv_order_num, false);
            }
        } else if (item.equals(mContext.getString(R.string.wait_receive))) {// 待收货

            if (waitReceiveCount > 0 && UserUtils.isLoggedIn()) {
                helper.setGone(R.id.tv_order_num, true)
                        .setText(R.id.tv_order_num, waitReceiveCount + "");
            } else {
                helper.setGone(R.id.tv_order_num, false);
            }
        } else if (item.equals(mContext.getString(R.string.wait_give_good))) {// 待发货

            if (waitShipCount > 0 && UserUtils.isLoggedIn()) {
                helper.setGone(R.id.tv_order_num, true)
                        .setText(R.id.tv_order_num, waitShipCount + "");
            } else {
                helper.setGone(R.id.tv_order_num, false);
            }
        } else {
            helper.setGone(R.id.tv_order_num, false);
        }

    }

}
