/*
 * Fills each item_exclusive_card cell from an AcupointHealthInfo: a picture through
 * ExclusiveRows.image, then the name and description text.
 */
package com.alverel.app.exclusive.adapter;

import android.widget.ImageView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.AcupointHealthInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The services grid: picture, name and price.
 */
public class ServiceAdapter extends BaseQuickAdapter<AcupointHealthInfo, BaseViewHolder> {

    public ServiceAdapter() {
        // No list is passed in, so the grid starts empty until data is set on the adapter.
        super(R.layout.item_exclusive_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcupointHealthInfo item) {
        ExclusiveRows.image(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_card_icon));
        helper.setText(R.id.tv_card_name, item.getName()).setText(R.id.tv_card_description, item.getDescription());
    }
}
