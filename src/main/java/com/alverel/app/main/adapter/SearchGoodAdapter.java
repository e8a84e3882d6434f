/*
 * Shows goods search results with a sized image, a name and a price. Clicks on the row container
 * are passed to the adapter's item-child click listener rather than handled here.
 */
package com.alverel.app.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.BaseViewHolder;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.ImageUrlUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.SearchGoodBean;

import java.util.List;

public class SearchGoodAdapter extends BaseQuickAdapter<SearchGoodBean ,BaseViewHolder> {
    public SearchGoodAdapter(List<SearchGoodBean> data) {
        super(R.layout.goods_search_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchGoodBean bean) {
        // A null bean leaves the row's views as they were from any earlier bind.
        if(bean!=null){
            ImageView logoView= (ImageView)helper.getView(R.id.iv_goods_logo);
            // Uses the same width rule as the recommended goods adapter: half the screen less 24
            // dp, expressed in dp, with 163 as the second size value.
            Glide.with(mContext)
                    .load(ImageUrlUtils.getSizedUrl(mContext,(int)((DensityUtils.getScreenWidth(mContext)-DensityUtils.dp2px(mContext,24))/2/DensityUtils.getDensity(mContext)),163,bean.getPicture()))
                .thumbnail(0.1f)
                .placeholder(R.mipmap.squareplaceholder)
                .error(R.mipmap.squareplaceholder)
                .centerCrop()
                .into(logoView);
            helper.setText(R.id.tv_goods_name,bean.getGoodsName());
            helper.setText(R.id.tv_goods_price, mContext.getString(R.string.str_rmb_X,bean.getPrice()));
            helper.addOnClickListener(R.id.ll_good_container);
        }


    }
}
