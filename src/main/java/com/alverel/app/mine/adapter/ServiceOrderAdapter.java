package com.alverel.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.MyServiceOrderBean;

import java.util.List;

/**
 * A special service (physiotherapy) order a row, as the regular ones; an unpaid order's button
 * deletes it.
 */
public class ServiceOrderAdapter extends BaseQuickAdapter<MyServiceOrderBean, BaseViewHolder> {

    public ServiceOrderAdapter(List<MyServiceOrderBean> data) {
        super(R.layout.mine_item_service_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceOrderBean item) {
        DetectionAdapter.bind(helper, item, R.string.delete_order);
    }
}
