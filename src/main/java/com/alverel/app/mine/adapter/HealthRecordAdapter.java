/*
 * Lists health reports by their time text and turns a tap on any row into a callback carrying that
 * report's address. The callback is registered separately and may be absent.
 */
package com.alverel.app.mine.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.HealthRecordItem;
import com.alverel.app.mine.R;

import java.util.List;

/**
 * One health report a row, by date; a tap on a row hands the report's address to the listener.
 */
public class HealthRecordAdapter extends BaseQuickAdapter<HealthRecordItem, BaseViewHolder> {

    private ReportClickListener reportClickListener;

    public HealthRecordAdapter(Context context, List<HealthRecordItem> data) {
        super(R.layout.mine_item_health_record, data);
    }

    public void setReportClickListener(ReportClickListener listener) {
        this.reportClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HealthRecordItem item) {
        helper.setText(R.id.tv_report_time, item.getTime());
        // The click listener is set on every bind, so a recycled row always reports the item it
        // now shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so taps before one is set do nothing.
                if (reportClickListener != null) reportClickListener.onReportClick(item.getUrl());
            }
        });
    }

    public interface ReportClickListener {

        void onReportClick(String path);
    }
}
