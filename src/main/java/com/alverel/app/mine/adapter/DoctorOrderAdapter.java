/*
 * Binds a doctor order into the same row layout the service orders use. The title is doctor and
 * department, followed by the status text from OrderStatus, the store, and the visit date and
 * time; the two buttons are then labelled and shown by status code.
 */
package com.alverel.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.MyDoctorOrderBean;

import java.util.List;

/**
 * A doctor order a row; its two buttons (tv_booking, tv_look_detail) are child clicks, labelled
 * for what a tap does in the order's status (an unbooked one has no first button).
 */
public class DoctorOrderAdapter extends BaseQuickAdapter<MyDoctorOrderBean, BaseViewHolder> {

    public DoctorOrderAdapter(List<MyDoctorOrderBean> data) {
        super(R.layout.mine_item_service_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDoctorOrderBean item) {
        String status = item.getStatus();
        // Passing true picks the doctor wording for status 1. An unknown code gives 0, which
        // leaves the status text empty.
        int text = OrderStatus.text(status, true);
        helper.setText(R.id.tv_srv_name, item.getDocName() + " " + item.getDeptName());
        helper.setText(R.id.tv_order_status, text == 0 ? "" : mContext.getString(text));
        helper.setText(R.id.tv_store, item.getSubName());
        helper.setText(R.id.tv_order_time, item.getVisDate() + " " + item.getVistime());
        // The first button is hidden only for status 0 and shown for every other code.
        helper.setGone(R.id.tv_booking, !"0".equals(status));
        // A shown button reads navigate for 1, delete for 9 and book again for anything else, such
        // as 2 or 3.
        if ("1".equals(status)) helper.setText(R.id.tv_booking, R.string.navigation_shop);
        else if ("9".equals(status)) helper.setText(R.id.tv_booking, R.string.delete_order);
        else helper.setText(R.id.tv_booking, R.string.mine_book_again);
        helper.setText(R.id.tv_look_detail, "6".equals(status) ? R.string.title_refund_order_detail : R.string.mine_order_detail_txt);
        helper.addOnClickListener(R.id.tv_booking, R.id.tv_look_detail);
    }
}
