/*
 * Shows a list of SubjectInfo items, binding only each one's title into an item_subject row.
 */
package com.alverel.app.exclusive.adapter;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.SubjectInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A physician's courses (subjects), by title.
 */
public class SubjectAdapter extends BaseQuickAdapter<SubjectInfo, BaseViewHolder> {

    public SubjectAdapter(List<SubjectInfo> data) {
        // The passed list becomes the adapter's data, and rows follow its order.
        super(R.layout.item_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectInfo item) {
        helper.setText(R.id.tv_subject_title, item.getTitle());
    }
}
