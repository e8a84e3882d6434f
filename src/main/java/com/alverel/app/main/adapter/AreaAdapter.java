/*
 * Binds a list of plain strings into rows of the area item layout; the quick-adapter base inflates
 * that layout and calls convert once per row to set the row's text.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.main.R;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AreaAdapter(@Nullable List<String> data) {
        super(R.layout.item_mine_personal_setup_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.itemTv,item);

    }
}
