/*
 * Binds article beans to a single-layout list row: title, summary and view count, plus a cover
 * that is half the usable screen width, with its height taken from the stored picture's aspect
 * ratio. Each row also gets a click that routes to the article detail screen with type 1 and the
 * article id.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.transform.RoundedCornersTransformation;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ArticleBean;
import com.alverel.app.main.bean.PictureSizeBean;

import java.util.List;

/**
 * 适配器(文章)
 */

public class ArticleAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    public ArticleAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.news_news_item_text_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {

        helper.setText(R.id.tv_news_text_title, item.getTitle());// 标题
        helper.setText(R.id.tv_news_text_desc, item.getSketch());// 简介
        helper.setText(R.id.tv_views_amount, item.getViews() + "");// 阅读量

        // 加载图片封面
        ImageView ivCover = helper.getView(R.id.iv_news_text_cover);
        LinearLayout.LayoutParams ivCoverLayoutParams = (LinearLayout.LayoutParams) ivCover.getLayoutParams();
        PictureSizeBean pictureSize = item.getPictureSize();
        // The cover is half of the screen width after subtracting 27dp. For a 1080px screen where
        // dp2px(27) gives 81px, (1080 - 81) / 2 truncates to 499px.
        float width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 16 + 11)) / 2;// 图片最大宽度
        ivCoverLayoutParams.width = (int) width;
        // Scales the stored picture width to the cover width. An 800x600 picture at width 499
        // gives a ratio of 0.62375, and 600 * 0.62375 = 374.25 truncates to a height of 374px.
        float ratio = (width + 0f) / pictureSize.getWidth();
        float height = pictureSize.getHeight() * ratio;
        ivCoverLayoutParams.height = (int) height;
        ivCover.setLayoutParams(ivCoverLayoutParams);
        // Glide first shows a tenth-size thumbnail and falls back to the placeholder on error. It
        // decodes at exactly the computed size and rounds the corners. With no picture URL nothing
        // is loaded and the view is left as it is.
        if (item.getPicture() != null) {
            Glide.with(mContext)
                    .load(item.getPicture())
                    .placeholder(R.mipmap.squareplaceholder)
                    .thumbnail(0.1f)
                    .error(R.mipmap.squareplaceholder)
                    .override(ivCoverLayoutParams.width, ivCoverLayoutParams.height)
                    .transform(new RoundedCornersTransformation(mContext, 7))
                    .crossFade()
                    .into(ivCover);
        }

        helper.getView(R.id.ll_text_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/moudle_main/find_artical")
                        .withInt("INTENT_EXTRA_KEY_FIND_ARTICAL_TYPE", 1)
                        .withString("INTENT_EXTRA_KEY_FIND_ARTICAL_ID", String.valueOf(item.getId()))
                        .navigation();
            }
        });

    }

}
