/*
 * Binds the daily life rows. Each row holds one text, and every item's body is shown as that text
 * whatever the item's type.
 */
package com.alverel.app.exclusive.adapter;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.entity.MultipleDailyLifeItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The daily life advice: titles (2), text (3) and highlighted text (4).
 */
public class DailyLifeAdapter extends BaseMultiItemQuickAdapter<MultipleDailyLifeItem, BaseViewHolder> {

    public DailyLifeAdapter(List<MultipleDailyLifeItem> data) {
        super(data);
        addItemType(MultipleDailyLifeItem.TITLE, R.layout.item_exclusive_title);
        addItemType(MultipleDailyLifeItem.TEXT, R.layout.item_exclusive_text);
        addItemType(MultipleDailyLifeItem.TEXT_BACKGROUND, R.layout.item_exclusive_text_background);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleDailyLifeItem item) {
        // Titles fill tv_title and both other types fill tv_text, so both text layouts must
        // contain tv_text. String.valueOf turns a null body into the text "null".
        helper.setText(item.getItemType() == MultipleDailyLifeItem.TITLE ? R.id.tv_title : R.id.tv_text,
                String.valueOf(item.getBody()));
    }
}
