/*
 * Binds NineCorporeityInfoBean items to item_nine_corporeity rows: picture through
 * ExclusiveRows.image, plus name and summary.
 */
package com.alverel.app.exclusive.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.NineCorporeityInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The nine constitutions, one row each: picture, name and summary.
 */
public class ExclusiveAdapter2 extends BaseQuickAdapter<NineCorporeityInfoBean, BaseViewHolder> {

    public ExclusiveAdapter2(Context context, List<NineCorporeityInfoBean> data) {
        super(R.layout.item_nine_corporeity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NineCorporeityInfoBean item) {
        // Runs on every bind, so a recycled row always shows the current constitution.
        ExclusiveRows.image(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_physique_icon));
        helper.setText(R.id.tv_physique_name, item.getName())
                .setText(R.id.tv_physique_summary, item.getSummary());
    }
}
