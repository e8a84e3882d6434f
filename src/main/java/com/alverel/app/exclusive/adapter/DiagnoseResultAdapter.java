/*
 * Shows a diagnose result as a list of text rows, each item's body turned into a string and set on
 * tv_text.
 */
package com.alverel.app.exclusive.adapter;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.entity.MultipleDiagnoseResultItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The lines of the diagnose result (text, 0).
 */
public class DiagnoseResultAdapter extends BaseMultiItemQuickAdapter<MultipleDiagnoseResultItem, BaseViewHolder> {

    public DiagnoseResultAdapter(List<MultipleDiagnoseResultItem> data) {
        super(data);
        // Only the TEXT type gets a layout; the list passed in is the adapter's initial data.
        addItemType(MultipleDiagnoseResultItem.TEXT, R.layout.item_exclusive_text_background);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleDiagnoseResultItem item) {
        // String.valueOf accepts a body of any class, so the body need not already be a String.
        helper.setText(R.id.tv_text, String.valueOf(item.getBody()));
    }
}
