/*
 * One row per goods item. convert sets the name, puts ¥ before the price text as it comes, and
 * loads the picture through Glide with the square placeholder. Glide is tied to the context given
 * to the constructor, not to the adapter's own.
 */
package com.alverel.app.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.news.R;
import com.alverel.app.news.bean.ProductInfo;

import java.util.List;

/**
 * The goods shown under a news video, a picture, a name and a price each.
 */
public class NewsVideoAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {

    private final Context context;

    public NewsVideoAdapter(Context context, List<ProductInfo> data) {
        super(R.layout.news_item_video_product, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfo item) {
        helper.setText(R.id.tv_product_name, item.getName());
        // The price is a string from the server and is not formatted, so "12.50" shows as ¥12.50.
        helper.setText(R.id.tv_product_price, "¥" + item.getPrice());
        Glide.with(context).load(item.getPicture()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_product_picture));
    }
}
