/*
 * Shows points records held as untyped maps, reading the title, points and time keys of each.
 */
package com.alverel.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;

import java.util.List;
import java.util.Map;

/**
 * One points record a row: what it was for, its points and its time.
 */
public class IntegralDetailsAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public IntegralDetailsAdapter(List<Map<String, Object>> data) {
        super(R.layout.mine_item_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.tv_integral_title, String.valueOf(item.get("title")));
        // The points value must be present and numeric: it is cast to Number and cut to an int, so
        // 12.0 and 12.7 both show as 12, while a missing value throws.
        helper.setText(R.id.tv_integral_points, String.valueOf(((Number) item.get("points")).intValue()));
        helper.setText(R.id.tv_integral_time, String.valueOf(item.get("time")));
    }
}
