/*
 * Binds each customization entry to a row whose container holds one rounded image view per entry
 * image, each loaded with Glide from that image's address.
 */
package com.alverel.app.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.BaseViewHolder;
import com.alverel.app.framework.bean.CustomizationBean;
import com.alverel.app.framework.bean.CustomizationImagesBean;
import com.alverel.app.framework.widget.RoundAngleImageView;
import com.alverel.app.main.R;

import java.util.List;

public class CustomizationAdapter extends BaseQuickAdapter<CustomizationBean,BaseViewHolder>{

    public CustomizationAdapter(List<CustomizationBean> data) {
        super(R.layout.home_item_zhima_make, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomizationBean item) {
        LinearLayout zhimaMakeLayout= (LinearLayout)helper.getView(R.id.ll_zhima_make_container);
        // A recycled row still holds the previous item's image views, so the container is cleared
        // first to stop old thumbnails piling up. An item with no images leaves the row empty.
        zhimaMakeLayout.removeAllViews();
        for(int i=0;i<item.getImages().size();i++){
            CustomizationImagesBean imagesBean=item.getImages().get(i);
            // The container is passed as parent only so the inflated view gets its layout params;
            // attach is false because the view is added explicitly below.
            View view= LayoutInflater.from(mContext).inflate(R.layout.home_item_zhima_make_content,zhimaMakeLayout,false);
            RoundAngleImageView goodsLogoImg= view.findViewById(R.id.iv_goods_logo);
            Glide.with(mContext).load(imagesBean.getImage()).into(goodsLogoImg);
            zhimaMakeLayout.addView(view);
        }
    }
}
