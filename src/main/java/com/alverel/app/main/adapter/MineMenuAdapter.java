/*
 * Shows a menu grid of label strings, pairing each label with an icon taken from a fixed array by
 * its position in the data list.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.main.R;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int[] menuIcons = new int[]{R.mipmap.dangan,R.mipmap.fangan,R.mipmap.dingzhi,R.mipmap.guanli,R.mipmap.xinxi,
    R.mipmap.shebei,R.mipmap.shoucang,R.mipmap.jilu,R.mipmap.jilu};

    public MineMenuAdapter(@Nullable List<String> data) {
        super(R.layout.item_mine_health_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The icon index is the adapter position minus the header rows. The data list order must
        // therefore match menuIcons, which holds nine entries.
        helper.setText(R.id.itemTv, item).setTextColor(R.id.itemTv, mContext.getResources().getColor(R.color.c424152))
                .setImageResource(R.id.itemImgv, menuIcons[helper.getAdapterPosition() - getHeaderLayoutCount()]);

    }

}
