/*
 * Binds service list rows: the name, a description made of duration plus an optional subhead, a
 * booked count, and the original price struck through beside the current price. Row taps go to the
 * adapter's child click listener through cl_service_item.
 */
package com.alverel.app.main.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.BaseViewHolder;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ServiceListBean;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolder> {

    public ServiceListAdapter() {
        super(R.layout.rv_item_service_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean item) {
        TextView tvOriginPrice = (TextView) helper.getView(R.id.tv_origin_price);
        // Strike-through is added to the paint's existing flags.
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.cl_service_item);
        helper.setText(R.id.tv_service_name, item.getName());
        // With a subhead the text is duration, a bar, then the subhead, for example 60 | detail.
        // An empty subhead leaves the duration alone.
        if (!StringUtils.isEmpty((CharSequence) item.getSubhead())) {
            helper.setText(R.id.tv_service_desc, item.getDuration() + " | " + item.getSubhead());
        } else {
            helper.setText(R.id.tv_service_desc, item.getDuration());
        }
        // The count is shown followed by a fixed text suffix.
        helper.setText(R.id.tv_service_book_amount, item.getVirtualAppointment() + "人已预约");
        helper.setText(R.id.tv_origin_price, mContext.getString(R.string.str_rmb_X, item.getOriginalPrice()));
        helper.setText(R.id.tv_now_price, mContext.getString(R.string.str_rmb_X, item.getCurrentPrice()));

    }
}
