/*
 * Shows recommended goods. Each row gets a sized product image, a name and a price, and a tap
 * opens the shop detail page through JsBridge with the item's sku id and id. The view holder looks
 * up its three views once, and onBindViewHolder fills them from the item at the bound position.
 */
package com.alverel.app.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alverel.app.framework.base.BaseRecyclerAdapter;
import com.alverel.app.framework.base.BaseViewHolder;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.ImageUrlUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.GoodsInfoBean;
import com.alverel.app.main.widget.JsBridge;

import java.util.List;

public class GoodsAdapter extends BaseRecyclerAdapter<GoodsAdapter.GoodsViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once the first holder exists.
     * Binding and the click handler both rely on that order.
     */
    Context context;

    public GoodsAdapter(List items) {
        super(items);
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view=LayoutInflater.from(context).inflate(R.layout.home_recommend_goods_item_layout,null);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder viewHolder, final int position) {

        final GoodsInfoBean bean=(GoodsInfoBean)getItem(position);
        if(bean!=null){
            // The requested width is half the screen less 24 dp, expressed in dp. For a 1080 px
            // screen at density 3 that is (1080 - 72) / 2 / 3 = 168, and 163 is passed as the
            // second size value. A missing picture loads the placeholder directly instead.
            if(bean.getPicture()!=null)
            Glide.with(context)
                    .load(ImageUrlUtils.getSizedUrl(context,(int)((DensityUtils.getScreenWidth(context)- DensityUtils.dp2px(context,24))/2/DensityUtils.getDensity(context)),163,bean.getPicture()))
                    .thumbnail(0.1f)
                    .placeholder(R.mipmap.squareplaceholder)
                    .error(R.mipmap.squareplaceholder)
                    .centerCrop()
                    .into(viewHolder.logoView);
            else
                Glide.with(context).load(R.mipmap.squareplaceholder).into(viewHolder.logoView);
            viewHolder.nameView.setText(bean.getName());
            viewHolder.priceView.setText(context.getString(R.string.str_rmb_X,bean.getPrice()));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the bean bound at this moment, and each bind replaces
                    // it, so a recycled row opens its current item. Both ids are turned into text
                    // before the call.
                    JsBridge.getInstance(context).openShopDetail(String.valueOf(bean.getSkuId()),String.valueOf(bean.getId()));
                }
            });
        }

    }

    static class GoodsViewHolder extends BaseViewHolder{
        ImageView logoView;
        TextView nameView;
        TextView priceView;
        public GoodsViewHolder(View itemView) {
            super(itemView);
            logoView=(ImageView)getView(R.id.iv_goods_logo);
            nameView=(TextView)getView(R.id.tv_goods_name);
            priceView=(TextView)getView(R.id.tv_goods_price);
        }
    }
}
