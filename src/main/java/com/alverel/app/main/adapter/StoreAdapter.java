/*
 * Lists recommended stores with a picture, name, address, review text and a score, shown both as a
 * number and as a star rating. Tapping the row container opens the store detail route through
 * ARouter with the store id as an int extra.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.BaseViewHolder;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.StoreInfoBean;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<StoreInfoBean, BaseViewHolder> {

    public StoreAdapter(@Nullable List<StoreInfoBean> data) {
        super(R.layout.custom_item_recommend_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StoreInfoBean bean) {
        Glide.with(mContext).load(bean.getPicture()).thumbnail(0.1f).placeholder(R.mipmap.squareplaceholder).error(R.mipmap.squareplaceholder).centerCrop().
                into((ImageView) helper.getView(R.id.iv_attendance_picture));
        helper.setText(R.id.tv_attendance_title, bean.getName());
        helper.setText(R.id.tv_attendance_title1, bean.getAddress());
        helper.setText(R.id.tv_attendance_introduce, bean.getUserReviews());
        // Appending an empty string turns the score into its default text form. The same value is
        // cast to float to fill the rating bar.
        helper.setText(R.id.tv_score, bean.getScore()+"");
        ((ScaleRatingBar) helper.getView(R.id.item_srb_service_comment)).setRating((float) bean.getScore());
        helper.getView(R.id.ll_conatiner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the store id travels to the detail screen, unlike the service adapter,
                // which passes its whole bean.
                ARouter.getInstance().build("/moudle_main/store_detail").withInt("INTENT_EXTRA_KEY_STORE_ID",bean.getId()).navigation();
            }
        });
    }
}
