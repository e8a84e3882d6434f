/*
 * Binds each ScheduleInfo to an item_schedule row: weekday, work date, and a selected state taken
 * from the item.
 */
package com.alverel.app.exclusive.adapter;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.ScheduleInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A physician's working days, side by side: weekday and date; the selected one is marked.
 */
public class ScheduleAdapter extends BaseQuickAdapter<ScheduleInfo, BaseViewHolder> {

    public ScheduleAdapter(List<ScheduleInfo> data) {
        super(R.layout.item_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleInfo item) {
        helper.setText(R.id.tv_schedule_week, item.getWeek())
                .setText(R.id.tv_schedule_date, item.getWorkDate());
        // Selection comes only from the item's flag, so moving the mark means changing the flags
        // and refreshing the rows.
        helper.itemView.setSelected(item.isMbSelected());
    }
}
