/*
 * Lists time strings and marks one by setting the selected state on its text. The marked position
 * lives in this adapter and is changed through setSelected.
 */
package com.alverel.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;

import java.util.List;

/**
 * Bookable times ("HH:mm"), one a cell; the selected one is marked.
 */
public class BookingTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selected;

    /** selected: the position marked first, -1 for none. */
    public BookingTimeAdapter(int selected, List<String> times) {
        super(R.layout.mine_item_booking_time, times);
        this.selected = selected;
    }

    public void setSelected(int position) {
        selected = position;
        // Rebinds every row, so the old mark is cleared as the new one is set; a value of -1
        // clears all marks.
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_time, item);
        // Header rows are subtracted so that selected counts data items only. With one header, the
        // third time sits at adapter position 3 and matches selected 2.
        helper.getView(R.id.tv_time).setSelected(helper.getAdapterPosition() - getHeaderLayoutCount() == selected);
    }
}
