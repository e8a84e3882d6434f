/*
 * Binds each order to an item_order_list row, mapping its upper-cased status to a state label and
 * up to two action buttons; a zero resource id means the button is hidden. The row also shows the
 * first goods line's name and picture, a note of how many lines there are, and the goods count and
 * paid amount. Taps on either button or on the row go to the adapter's child-click listener.
 */
package com.alverel.app.mall.ui.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderGoodsBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;

import java.util.List;
import java.util.Locale;

/**
 * Order rows: store, state, the first goods, count and amount, and two buttons whose meaning
 * follows the state (tv_to_pay: pay / refund / confirm receipt / delete / evaluate; tv_to_buy_again:
 * cancel / view parcel / buy again). The row (ll_order_container) opens the order.
 */
public class OrderListAdapter extends BaseQuickAdapter<TRTJKApiMallOrderListBean, BaseViewHolder> {

    public OrderListAdapter(Context context, List<TRTJKApiMallOrderListBean> data) {
        super(R.layout.item_order_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TRTJKApiMallOrderListBean item) {
        // Upper-casing with Locale.ROOT keeps the match independent of the device language, so
        // "wait_payment" still matches "WAIT_PAYMENT". A null status becomes "", which falls to
        // the default case.
        String status = item.getUserOrderStatus() == null ? "" : item.getUserOrderStatus().toUpperCase(Locale.ROOT);
        // first feeds tv_to_pay and second feeds tv_to_buy_again; each stays 0, meaning hidden,
        // unless a case sets it.
        int state, first = 0, second = 0;
        switch (status) {
            case "WAIT_PAYMENT":
                state = R.string.mall_order_state_wait_pay;
                first = R.string.mall_order_state_button_action_to_pay;
                second = R.string.mall_order_state_button_action_cancel_order;
                break;
            case "WAIT_DELIVER":
                state = R.string.mall_order_state_wait_deliver;
                first = R.string.mall_order_state_button_action_refund;
                break;
            case "WAIT_RECEIVE":
                state = R.string.mall_order_state_wait_receive;
                first = R.string.mall_order_state_button_action_confirm_received;
                second = R.string.title_express_detail;
                break;
            // A pick-up order gets only confirm-received, with no parcel tracking button.
            case "WAIT_PICK":
                state = R.string.mall_order_state_wait_pick;
                first = R.string.mall_order_state_button_action_confirm_received;
                break;
            case "CANCELED":
                state = R.string.mall_order_state_cancel;
                first = R.string.mall_order_state_button_action_del_order;
                second = R.string.mall_order_state_button_action_buy_again;
                break;
            case "CLOSED":
                state = R.string.mall_order_state_close;
                first = R.string.mall_order_state_button_action_del_order;
                second = R.string.mall_order_state_button_action_buy_again;
                break;
            case "SUCCESS":
                state = R.string.mall_order_state_success;
                // Evaluate shows only while commentStatus is exactly "NOT_COMMENT"; an order
                // already evaluated keeps just buy-again.
                if ("NOT_COMMENT".equals(item.getCommentStatus())) first = R.string.mall_order_state_button_action_evaluate;
                second = R.string.mall_order_state_button_action_buy_again;
                break;
            default:
                // An unknown status shows its raw upper-cased code and neither button.
                state = 0;
        }
        // The summary takes the goods count and payMoney in cents divided as a float, so 12900
        // becomes 129.0 for mall_order_list_summary.
        helper.setText(R.id.tv_order_store, item.getStoreName())
                .setText(R.id.tv_order_status, state == 0 ? status : mContext.getString(state))
                .setText(R.id.tv_order_summary, mContext.getString(R.string.mall_order_list_summary, item.getTotalGoodsNum(),
                        item.getPayMoney() / 100f))
                .setGone(R.id.tv_to_pay, first != 0)
                .setGone(R.id.tv_to_buy_again, second != 0)
                .addOnClickListener(R.id.tv_to_pay, R.id.tv_to_buy_again, R.id.ll_order_container);
        // Button text is set only for non-zero ids, since setText with resource id 0 would look up
        // a resource that does not exist.
        if (first != 0) helper.setText(R.id.tv_to_pay, first);
        if (second != 0) helper.setText(R.id.tv_to_buy_again, second);
        List<TRTJKApiMallOrderGoodsBean> goods = item.getGoodsList();
        if (goods != null && !goods.isEmpty()) {
            // Three goods lines read as the first name plus mall_order_list_more formatted with 3;
            // a single line shows just the name.
            helper.setText(R.id.tv_order_goods_name, goods.get(0).getGoodsName()
                    + (goods.size() > 1 ? mContext.getString(R.string.mall_order_list_more, goods.size()) : ""));
            Glide.with(mContext).load(goods.get(0).getSkuImageUrl()).placeholder(R.mipmap.squareplaceholder)
                    .into((ImageView) helper.getView(R.id.iv_order_goods_image));
        }
    }
}
