/*
 * Fills each item_solar_term cell from a SolarTermsBean: the icon through ExclusiveRows.image,
 * then the term's name and start date.
 */
package com.alverel.app.exclusive.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.SolarTermsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The solar terms grid: picture, name and the day each begins.
 */
public class SolarTermsAdapter extends BaseQuickAdapter<SolarTermsBean, BaseViewHolder> {

    public SolarTermsAdapter(Context context, List<SolarTermsBean> data) {
        super(R.layout.item_solar_term, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolarTermsBean item) {
        // mContext is the adapter's own context from the library, used here to load the icon into
        // the cell's ImageView.
        ExclusiveRows.image(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_term_icon));
        helper.setText(R.id.tv_term_name, item.getName()).setText(R.id.tv_term_date, item.getDate());
    }
}
