package com.alverel.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.MyServiceOrderBean;

import java.util.List;

/**
 * A regular service order a row; its two buttons (tv_booking, tv_look_detail) are child clicks,
 * labelled for what a tap does in the order's status.
 */
public class DetectionAdapter extends BaseQuickAdapter<MyServiceOrderBean, BaseViewHolder> {

    public DetectionAdapter(List<MyServiceOrderBean> data) {
        super(R.layout.mine_item_service_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceOrderBean item) {
        bind(helper, item, R.string.cancle_order);
    }

    /** Fills a service order row; unpaidAction labels the button of an unpaid order. */
    static void bind(BaseViewHolder helper, MyServiceOrderBean item, int unpaidAction) {
        String status = item.getStatus();
        int text = OrderStatus.text(status, false);
        helper.setText(R.id.tv_srv_name, item.getSrvName());
        helper.setText(R.id.tv_order_status, text == 0 ? "" : helper.itemView.getContext().getString(text));
        helper.setText(R.id.tv_store, item.getSubName());
        helper.setText(R.id.tv_order_time, item.getVistTime() != null ? item.getVistTime() : item.getOrderDate());
        int action;
        if ("0".equals(status)) action = R.string.book_now;
        else if ("9".equals(status)) action = unpaidAction;
        else if ("1".equals(status)) action = R.string.navigation_shop;
        else action = R.string.buy_again;
        helper.setText(R.id.tv_booking, action);
        helper.setText(R.id.tv_look_detail, "6".equals(status) ? R.string.title_refund_order_detail : R.string.mine_order_detail_txt);
        helper.addOnClickListener(R.id.tv_booking, R.id.tv_look_detail);
    }
}
