/*
 * Shows help entries given as pairs: the first value becomes the title and the second the content.
 * There is no click handling.
 */
package com.alverel.app.mine.adapter;

import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;

import java.util.List;

/**
 * One help entry a row: the question and its answer.
 */
public class HelpDocAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

    public HelpDocAdapter(List<Pair<String, String>> data) {
        super(R.layout.mine_item_help, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, String> item) {
        helper.setText(R.id.tv_help_title, item.first);
        helper.setText(R.id.tv_help_content, item.second);
    }
}
