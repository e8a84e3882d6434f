/*
 * Binds a doctor's name, level, description and avatar into a row. Only the select text is exposed
 * as a click target, so picking a doctor goes through the item-child-click listener.
 */
package com.alverel.app.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.DoctorBean;

import java.util.List;

/**
 * A doctor a row with a select button (tv_select, a child click).
 */
public class DoctorListAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {

    public DoctorListAdapter(List<DoctorBean> data) {
        super(R.layout.mine_item_doctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        helper.setText(R.id.tv_doctor_name, item.getPersonName());
        helper.setText(R.id.tv_doctor_level, item.getPersonLevel());
        helper.setText(R.id.tv_doctor_desc, item.getPersonDesc());
        // The person cover stands in while the avatar loads.
        Glide.with(mContext).load(item.getAttachFilePath()).placeholder(R.drawable.ic_mine_per_cover)
                .into((ImageView) helper.getView(R.id.iv_doctor_avatar));
        helper.addOnClickListener(R.id.tv_select);
    }
}
