/*
 * Cart adapter for a RecyclerView that mixes shop headers, goods rows and a pay-summary footer,
 * building the holder each view type needs and binding goods data into it. The item count gains
 * one slot once addFooterView has stored a view, and the last position then reports view type 4.
 * Binding a goods row adds its price, discount and quantity to static running totals that the
 * constructor resets, so all instances share them. Quantity edits and pay taps leave through
 * goodsChangeListener and footerListener.
 */
package com.alverel.app.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.alverel.app.framework.utils.ImageUrlUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.holder.BaseGoodsViewHolder;
import com.alverel.app.main.adapter.holder.PaySummaryViewHolder;
import com.alverel.app.main.adapter.holder.ShopViewHolder;
import com.alverel.app.main.adapter.holder.TextIconViewHolder;
import com.alverel.app.main.bean.GoodsBean;
import com.alverel.app.main.bean.ShopBean;

import java.util.List;

/**
 * 购物车适配器
 */

public class ShopCartExpandAdapter extends BaseShopCartAdapter {
    //结算的总个数
    private static int totalCount = 0;
    //结算的总价格
    private static float totalPrice = 0f;
    //结算的总优惠价格
    private static float totalDiscount = 0f;
    private View headerView = null;  //头部视图
    private View footerView = null;  //底部视图

    public interface FooterClickListener {
        void onFooterClick();
    }

    public FooterClickListener footerListener;


    public ShopCartExpandAdapter(Context context, List datas) {
        super(context, datas);
        totalCount = 0;
        totalPrice = 0f;
        totalDiscount = 0f;
    }

    @Override
    protected CartViewHolder createHeaderHolder(View view) {
        // Header and footer holders get -1 where shop and goods holders get a checkbox view id.
        return new TextIconViewHolder(view, -1);
    }

    @Override
    protected CartViewHolder createGroupHolder(View view) {
        return new ShopViewHolder(view, R.id.cb_shopcart_group);
    }

    @Override
    protected CartViewHolder createChildHolder(View view) {
        // Each goods holder forwards quantity edits to goodsChangeListener, skipping the call
        // while none is set.
        return new BaseGoodsViewHolder(view, R.id.cb_shopcart_child) {
            @Override
            public void onQuantityChange(GoodsBean bean, Boolean isNewInstance, int goodsNum) {
                if (ShopCartExpandAdapter.this.goodsChangeListener != null) {
                    ShopCartExpandAdapter.this.goodsChangeListener.onGoodsChange(bean, isNewInstance, goodsNum);
                }


            }
        };
    }

    @Override
    protected CartViewHolder createFooterHolder(View view) {
        return new PaySummaryViewHolder(view, -1) {
            @Override
            public void onPayClick() {
                // footerListener has to be set through setFooterListener before the pay button can
                // be tapped, since it is called without a null check.
                ShopCartExpandAdapter.this.footerListener.onFooterClick();
            }
        };
    }

    public void setFooterListener(FooterClickListener footerListener) {
        this.footerListener = footerListener;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.activity_main_item_child;
    }

    @Override
    protected int groupLayoutId() {
        return R.layout.activity_main_item_group;
    }

    @Override
    protected int normalLayoutId() {
        return R.layout.activity_main_item_normal;
    }

    @Override
    protected int footerLayoutId() {
        return R.layout.activity_main_item_footer;
    }

    public void addFooterView(View footerView) {
        if (footerView != null) {
            this.footerView = footerView;
            // The footer becomes the last slot: with four items and no header the count grows to
            // five and position 4 is reported as inserted. A null view is ignored.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer each add one slot on top of the items list, so having both gives size
        // + 2.
        if (headerView == null && footerView == null) {
            return items.size();
        } else if (headerView == null && footerView != null) {
            return items.size() + 1;
        } else if (headerView != null && footerView == null) {
            return items.size() + 1;
        } else {
            return items.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //最后一项为底部结算视图
        if (position == (getItemCount() - 1) && footerView != null) {
            return 4;
        }
        // Every other position reads its type from the item at the same index in items.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CartViewHolder) holder, position);
    }

    @Override
    public void bindItem(@NonNull CartViewHolder holder, final int position) {
        super.bindItem(holder, position);
        if (holder instanceof BaseGoodsViewHolder) {
            BaseGoodsViewHolder goodsViewHolder = (BaseGoodsViewHolder) holder;
            GoodsBean item = (GoodsBean) items.get(position);
            int goodsNum = item.getGoodsNum();

            // Requests an 80 by 80 sized URL for the product image, with the square placeholder
            // drawable passed to the request.
            Glide.with(context).load(ImageUrlUtils.buildSizedUrl(context, 80, 80, (((GoodsBean) items.get(position)).getImageUrl())))
                    .c(R.mipmap.squareplaceholder)
                    .e(R.mipmap.squareplaceholder)
                    .a(0.1f)
                    .f()
                    .into(goodsViewHolder.productImage);
            goodsViewHolder.titleView.setText(item.getGoodsName());
            // Sales price is divided by 100 before formatting, so a stored 1999 is shown as 19.99.
            goodsViewHolder.priceView.setText(context.getString(R.string.str_mall_rmb_X, item.getSalesPrice() / 100.0));
            goodsViewHolder.quantityEdit.setText(String.valueOf(goodsNum));
            goodsViewHolder.typeView.setText("规格：" + item.getSpecification());
            int giftNum = item.getGiftNum();
            // The gift block appears only for a positive gift count and is hidden otherwise, so a
            // recycled row doesn't keep an earlier item's gift.
            if (giftNum > 0) {
                goodsViewHolder.giftLayout.setVisibility(View.VISIBLE);
                goodsViewHolder.giftNameView.setText(item.getGiftGoods().getName());
                goodsViewHolder.giftCountView.setText("×" + giftNum);
            } else {
                goodsViewHolder.giftLayout.setVisibility(View.GONE);
            }

            // Totals grow on every bind of a goods row: price 500 with quantity 2 adds 1000 to
            // totalPrice and 2 to totalCount. Nothing in this class subtracts from them; only the
            // constructor brings them back to zero.
            totalPrice = (float) (totalPrice + item.getSalesPrice() * goodsNum);
            totalDiscount = totalDiscount + (float) (item.getDiscountPrice() * goodsNum);
            totalCount += goodsNum;
        } else if (holder instanceof ShopViewHolder) {
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            ShopBean bean = (ShopBean) items.get(position);
            shopViewHolder.shopNameView.setText(bean.getShop_name());
        } else if (holder instanceof TextIconViewHolder) {

        } else if (holder instanceof PaySummaryViewHolder) {
            PaySummaryViewHolder paySummaryViewHolder = (PaySummaryViewHolder) holder;
            // The footer is filled from the format strings with zero price, zero discount and zero
            // count, not with the running totals.
            String originPrice = context.getString(R.string.mall_shopcart_origin_price_total, 0.0f);
            String discountPrice = context.getString(R.string.mall_shopcart_discount_price_total, 0.0f);
            String payCount = context.getString(R.string.go_settle_X, 0);
            paySummaryViewHolder.originPriceView.setText(originPrice);
            paySummaryViewHolder.discountPriceView.setText(discountPrice);
            paySummaryViewHolder.payButton.setText(payCount);
        }


    }


}
