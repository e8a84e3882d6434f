/*
 * Binds video beans to the video row layout: title, presenter, view count and a cover sized to
 * half the usable screen width. The cover's height follows the stored picture's aspect ratio. Each
 * row also gets a click that routes to the shared detail screen with type 2 and the video id.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.transform.RoundedCornersTransformation;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.PictureSizeBean;
import com.alverel.app.main.bean.VideoBean;

import java.util.List;

/**
 * 适配器(视频)
 */

public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public VideoAdapter(@Nullable List<VideoBean> data) {
        super(R.layout.news_item_video_new_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.tv_news_text_title, item.getTitle());// 标题
        helper.setText(R.id.tv_news_text_desc, "主讲人：" + item.getPresenter());// 主讲人
        helper.setText(R.id.tv_views_amount, item.getViews() + "");// 观看量

        // 加载图片封面
        ImageView ivVideoCover = helper.getView(R.id.iv_news_text_cover);
        RelativeLayout.LayoutParams ivVideoCoverLayoutParams = (RelativeLayout.LayoutParams) ivVideoCover.getLayoutParams();
        PictureSizeBean pictureSize = item.getPictureSize();
        // The cover is half of the screen width after subtracting 11dp. With a 1080px screen where
        // dp2px(11) gives 33px, (1080 - 33) / 2 truncates to 523px.
        float videoWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 11)) / 2;// 图片最大宽度
        ivVideoCoverLayoutParams.width = (int) videoWidth;
        // The height scales the stored picture to that width. A 1280x720 picture gives 720 * 523 /
        // 1280 = 294.19, which truncates to 294px.
        float videoRatio = (videoWidth + 0f) / pictureSize.getWidth();
        float videoHeight = pictureSize.getHeight() * videoRatio;
        ivVideoCoverLayoutParams.height = (int) videoHeight;
        ivVideoCover.setLayoutParams(ivVideoCoverLayoutParams);
        // Without a picture URL nothing is loaded and the cover keeps its current content.
        // Otherwise Glide shows a tenth-size thumbnail, uses the placeholder on error, and decodes
        // at the computed size with rounded corners.
        if (item.getPicture() != null) {
            Glide.with(mContext)
                    .load(item.getPicture())
                    .placeholder(R.mipmap.squareplaceholder)
                    .thumbnail(0.1f)
                    .error(R.mipmap.squareplaceholder)
                    .override(ivVideoCoverLayoutParams.width, ivVideoCoverLayoutParams.height)
                    .transform(new RoundedCornersTransformation(mContext, 7))
                    .crossFade()
                    .into(ivVideoCover);
        }

        // 视频点击事件
        helper.getView(R.id.ll_video_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance()
                        .build("/moudle_main/find_artical")
                        .withInt("INTENT_EXTRA_KEY_FIND_ARTICAL_TYPE", 2)
                        .withString("INTENT_EXTRA_KEY_FIND_ARTICAL_ID", String.valueOf(item.getId()))
                        .navigation();

            }
        });


    }

}
