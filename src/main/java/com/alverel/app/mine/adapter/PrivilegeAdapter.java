/*
 * Shows each privilege of the member's level as a name and an icon loaded with Glide. There is no
 * click handling.
 */
package com.alverel.app.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.MemberLevelPrivilegeItemsBean;

import java.util.List;

/**
 * The privileges of the member's level, an icon and a name each.
 */
public class PrivilegeAdapter extends BaseQuickAdapter<MemberLevelPrivilegeItemsBean, BaseViewHolder> {

    /**
     * The context passed in is used for Glide instead of the adapter's own, so image requests are
     * tied to whatever context the caller gave.
     */
    private final Context context;

    public PrivilegeAdapter(Context context, List<MemberLevelPrivilegeItemsBean> data) {
        super(R.layout.mine_item_privilege, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberLevelPrivilegeItemsBean item) {
        helper.setText(R.id.tv_privilege_name, item.getName());
        // The person cover shows until the icon loads.
        Glide.with(context).load(item.getIcon()).placeholder(R.drawable.ic_mine_per_cover)
                .into((ImageView) helper.getView(R.id.iv_privilege_icon));
    }
}
