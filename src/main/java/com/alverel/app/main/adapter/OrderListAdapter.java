/*
 * Binds order beans to a list row with a status label derived from the numeric trade status and
 * action buttons whose visibility and text depend on that status. Below them come one inflated
 * sub-row per line item and a footer with goods count and paid amount. convert sets the status and
 * buttons first, then rebuilds the line-item container on every bind. Button and container taps
 * are registered as child clicks, so the host handles them through the adapter's child-click
 * listener.
 */
package com.alverel.app.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.framework.utils.ImageUrlUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.OrderItemDTOBean;
import com.alverel.app.main.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单Adapter
 */

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    /**
     * Context passed at construction, used for string and drawable lookups and for inflation.
     */
    Context context;
    private ViewClickListener viewClickListener;

    public void setOnViewClickListener(ViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public OrderListAdapter(Context context, @Nullable List<OrderListBean> data) {
        super(R.layout.mall_rv_item_order_list_layout, data);
        this.context = context;
    }

    /**
     * 根据订单状态码获取订单状态名称
     * @param item
     * @return
     */
    private String getStatusText(OrderListBean item) {
        // Codes are checked in order: 10 is awaiting payment, 11 to 29 paid, 30 to 39 and 40 to 49
        // the shipping stages, and 50 complete. Codes 60 to 65 map to closed variants, with 63 and
        // 64 sharing a label. For example, 25 lands in the second branch and shows the paid text,
        // while a code such as 1 or 55 yields an empty string.
        if (item.getTradeStatus() == 10) {
            return context.getString(R.string.wait_pay);
        } else if (item.getTradeStatus() > 10 && item.getTradeStatus() < 30) {
            return context.getString(R.string.str_paid);
        } else if (item.getTradeStatus() >= 30 && item.getTradeStatus() < 40) {
            return context.getString(R.string.wait_give_good_already);
        } else if (item.getTradeStatus() >= 40 && item.getTradeStatus() < 50) {
            return context.getString(R.string.wait_receive);
        } else if (item.getTradeStatus() == 50) {
            return context.getString(R.string.str_complete);
        } else if (item.getTradeStatus() == 60) {
            return context.getString(R.string.str_finish_unpay);
        } else if (item.getTradeStatus() == 61) {
            return context.getString(R.string.str_finish_pay);
        } else if (item.getTradeStatus() == 62) {
            return context.getString(R.string.str_finish_timeout);
        } else if (item.getTradeStatus() == 63 || item.getTradeStatus() == 64) {
            return context.getString(R.string.str_finish_normal);
        } else if (item.getTradeStatus() == 65) {
            return context.getString(R.string.str_finish_un_normal);
        }
        return "";
    }

    /**
     * 设置订单item的按钮状态
     *
     * @param helper
     * @param item
     */
    private void setButtons(BaseViewHolder helper, OrderListBean item) {

        TextView tvBuyAgain = helper.getView(R.id.tv_to_buy_again);// 再次购买
        TextView tvToPay = helper.getView(R.id.tv_to_pay);// 去支付

        int status = item.getTradeStatus();
        Log.d(TAG, "setOrderListItemBtn: ---" + item.getTradeStatus());
        // Status 10 shows both buttons. It reuses the buy-again view as a cancel button and gives
        // the pay view a filled background with white text.
        if (status == 10) {// 待支付
            // In this view-holder helper, passing true to setGone makes the view visible and false
            // makes it gone.
            helper.setGone(R.id.view_diver, true);
            helper.setGone(R.id.ll_btn_container, true);
            tvBuyAgain.setVisibility(View.VISIBLE);// 取消订单
            tvToPay.setVisibility(View.VISIBLE);// 支付订单
            tvBuyAgain.setText(R.string.mall_order_state_button_action_cancel_order);
            tvToPay.setText(R.string.mall_order_state_button_action_to_pay);
            tvToPay.setBackground(context.getResources().getDrawable(R.drawable.shape_circular_background_cf995f_4));
            tvToPay.setTextColor(context.getResources().getColor(R.color.cffffff));

        } else if (status == 1 || status == 12 || status == 20
                || status == 21 || status == 25) {
            helper.setGone(R.id.view_diver, true);
            helper.setGone(R.id.ll_btn_container, true);
            tvBuyAgain.setVisibility(View.VISIBLE);
            tvToPay.setVisibility(View.GONE);
            tvBuyAgain.setText(R.string.mall_order_state_button_action_cancel_order);
        } else {
            helper.setGone(R.id.view_diver, false);
            helper.setGone(R.id.ll_btn_container, false);
            tvBuyAgain.setVisibility(View.GONE);// 再次购买
            tvToPay.setVisibility(View.GONE);// 去支付
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {

        if (item != null) {

            // An empty or null store name clears the channel text; otherwise the order date is
            // shown there.
            boolean isOnline = TextUtils.isEmpty(item.getStoreName());
            helper.setText(R.id.tv_channel_name, isOnline ? "" : item.getOrderDate());
            helper.setText(R.id.tv_order_status, getStatusText(item));

            setButtons(helper, item);

            // Routes taps on both buttons, the whole order container and the product list to the
            // host's item-child-click listener.
            helper.addOnClickListener(R.id.tv_to_pay);// 订单按钮点击事件
            helper.addOnClickListener(R.id.tv_to_buy_again);
            helper.addOnClickListener(R.id.ll_order_container);
            helper.addOnClickListener(R.id.rv_order_product_list);

            // 订单商品内容
            LinearLayout llStoreContainer = helper.getView(R.id.ll_order_good_container);
            // Rows are recycled, so line items from a previous bind are removed first; without
            // this they would pile up.
            llStoreContainer.removeAllViews();

            List<OrderItemDTOBean> skuItems = new ArrayList();
            skuItems.addAll(item.getOrderItemDTO());

            for (int i = 0; i < skuItems.size(); i++) {

                OrderItemDTOBean skuBean = skuItems.get(i);
                // The original unit price is turned into a float through its string form, then
                // formatted into the price string resource.
                float skuSpuPrice = Float.parseFloat(String.valueOf(skuBean.getOriginUnitPrice()));// 原价
                String skuPrice = context.getString(R.string.mall_order_from_cart_good_price, skuSpuPrice);

                // Inflated against the container with attachToRoot false so the container's layout
                // params apply, then added explicitly at the end of the loop. The thumbnail is
                // loaded from a URL resized to 76 by 76 and center-cropped.
                View typeView = LayoutInflater.from(context).inflate(R.layout.mall_rv_item_order_product_list_layout, llStoreContainer, false);

                TextView tvTitle = typeView.findViewById(R.id.tv_sku_name); //sku名称
                TextView tvMode = typeView.findViewById(R.id.tv_spec_name); // sku规格
                TextView tvOrginPrice = typeView.findViewById(R.id.tv_product_price); //原价
                TextView tvCount = typeView.findViewById(R.id.tv_product_total); //sku数量
                ImageView imageView = typeView.findViewById(R.id.iv_product_thumb); //商品图片

                // 显示原价
                tvOrginPrice.setVisibility(View.VISIBLE);

                // 显示详细信息  商品名称、商品规格、原价、数量
                tvTitle.setText(skuBean.getItemName()); //sku名称
                tvMode.setText(skuBean.getSpec()); // sku规格

                tvOrginPrice.setText(skuPrice);// 原价
                tvCount.setText(context.getString(R.string.mall_order_from_cart_goodlist_count, skuBean.getSkuQuantity()));//sku数量

                // 加载图片
                Glide.with(context)
                        .load(ImageUrlUtils.getResizedUrl(context, 76, 76, skuBean.getSkuPictureUrl())) //商品图片
                        .placeholder(R.mipmap.squareplaceholder)
                        .error(R.mipmap.squareplaceholder)
                        .thumbnail(0.1f).centerCrop()
                        .into(imageView);

                llStoreContainer.addView(typeView);// 添加item视图
            }

            int bottomCount = item.getGoodsCount();
            // The footer shows the order-level goods count and paid amount, not sums of the line
            // items. The amount is concatenated as a double, so 100 prints as 100.0.
            double bottomPrice = item.getActualAmount();

            String title = context.getString(R.string.mall_order_shop_bottom_title, bottomCount);
            helper.setText(R.id.order_shop_bottom_title, title);
            helper.setText(R.id.order_shop_bottom_title_right, "合计金额：￥" + bottomPrice);

        }

    }

}
