/*
 * Shows a mixed list of articles and videos, where each wrapper bean holds one inner article or
 * video plus a shared view count and picture size. A multi-type delegate maps the bean's type code
 * to one of two registered layouts. convert then switches on that view type to fill the text
 * fields, size the cover from the shared picture size and load it with Glide. It also attaches a
 * click that routes to the common detail screen with the item's type and the inner article or
 * video id.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.alverel.app.framework.transform.RoundedCornersTransformation;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.widget.RoundAngleImageView;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.ArticleVideoBean;
import com.alverel.app.main.bean.PictureSizeBean;

import java.util.List;

/**
 * 适配器(文章+视频)
 */

public class ArticleVideoAdapter extends BaseQuickAdapter<ArticleVideoBean, BaseViewHolder> {

    /**
     * These view-type keys match the bean type codes 1 and 2 tested in getItemType.
     */
    static final int TYPE_TEXT = 1;
    static final int TYPE_VIDEO = 2;

    public ArticleVideoAdapter(@Nullable List<ArticleVideoBean> data) {
        super(data);
        // Type 1 maps to the text layout and type 2 to the video layout. Any other code, such as 0
        // or 3, also falls back to the text layout.
        setMultiTypeDelegate(new MultiTypeDelegate<ArticleVideoBean>() {// 默认为文章
            @Override
            protected int getItemType(ArticleVideoBean item) {
                if (item.getType() == 1) {
                    return TYPE_TEXT;
                } else if (item.getType() == 2) {
                    return TYPE_VIDEO;
                }
                return TYPE_TEXT;
            }
        });

        // Both layouts must contain the ids convert reads, including iv_news_text_cover,
        // tv_news_text_title, tv_news_text_desc and tv_views_amount. The text case casts the
        // cover's params to LinearLayout.LayoutParams and the video case to
        // RelativeLayout.LayoutParams, so each layout's cover parent must match its cast.
        getMultiTypeDelegate().registerItemType(TYPE_TEXT, R.layout.news_news_item_text_layout)
                .registerItemType(TYPE_VIDEO, R.layout.news_item_video_new_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleVideoBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_TEXT: {

                helper.setText(R.id.tv_news_text_title, item.getArticle().getTitle());// 标题
                helper.setText(R.id.tv_news_text_desc, item.getArticle().getSketch());// 简介
                // The view count comes from the wrapper bean, not from the inner article.
                helper.setText(R.id.tv_views_amount, item.getViews() + "");// 阅读量

                // 加载图片封面
                RoundAngleImageView ivCover = helper.getView(R.id.iv_news_text_cover);
                LinearLayout.LayoutParams ivCoverLayoutParams = (LinearLayout.LayoutParams) ivCover.getLayoutParams();
                PictureSizeBean pictureSize = item.getPictureSize();
                // The cover is half of the screen width after subtracting 58dp (27 + 16 + 15).
                // With a 1080px screen where dp2px(58) gives 174px, the cover is (1080 - 174) / 2
                // = 453px wide.
                float width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 27 + 16 + 15)) / 2;// 图片最大宽度
                ivCoverLayoutParams.width = (int) width;
                if (pictureSize != null) {
                    float ratio = (width + 0f) / pictureSize.getWidth();
                    float height = pictureSize.getHeight() * ratio;
                    ivCoverLayoutParams.height = (int) height;
                    ivCover.setLayoutParams(ivCoverLayoutParams);
                } else {
                    ivCoverLayoutParams.height = ivCoverLayoutParams.width;
                }
                ivCover.setLayoutParams(ivCoverLayoutParams);
                if (item.getArticle().getPicture() != null) {
                    Glide.with(mContext)
                            .load(item.getArticle().getPicture())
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
                        // Passes the bean's own type code rather than TYPE_TEXT. An item shown
                        // with the text layout through the fallback therefore sends its raw code,
                        // such as 3, to the detail screen.
                        ARouter.getInstance()
                                .build("/moudle_main/find_artical")
                                .withInt("INTENT_EXTRA_KEY_FIND_ARTICAL_TYPE", item.getType())
                                .withString("INTENT_EXTRA_KEY_FIND_ARTICAL_ID", String.valueOf(item.getArticle().getId()))
                                .navigation();
                    }
                });

                break;
            }
            case TYPE_VIDEO: {

                helper.setText(R.id.tv_news_text_title, item.getVideo().getTitle());// 标题
                // The description slot shows the presenter behind a speaker label instead of an
                // article summary.
                helper.setText(R.id.tv_news_text_desc, "主讲人：" + item.getVideo().getPresenter());// 主讲人
                helper.setText(R.id.tv_views_amount, item.getViews() + "");// 观看量

                // 加载图片封面
                RoundAngleImageView ivVideoCover = helper.getView(R.id.iv_news_text_cover);
                // The video cover uses RelativeLayout params but the same sizing rule as the text
                // case, including the square fallback when the picture size is missing.
                RelativeLayout.LayoutParams ivVideoCoverLayoutParams = (RelativeLayout.LayoutParams) ivVideoCover.getLayoutParams();
                PictureSizeBean pictureSize = item.getPictureSize();
                float videoWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 27 + 16 + 15)) / 2;// 图片最大宽度
                ivVideoCoverLayoutParams.width = (int) videoWidth;
                if (pictureSize != null) {
                    float ratio = (videoWidth + 0f) / pictureSize.getWidth();
                    float height = pictureSize.getHeight() * ratio;
                    ivVideoCoverLayoutParams.height = (int) height;
                } else {
                    ivVideoCoverLayoutParams.height = ivVideoCoverLayoutParams.width;
                }
                ivVideoCover.setLayoutParams(ivVideoCoverLayoutParams);
                if (item.getVideo().getPicture() != null) {
                    Glide.with(mContext)
                            .load(item.getVideo().getPicture())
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
                                .withInt("INTENT_EXTRA_KEY_FIND_ARTICAL_TYPE", item.getType())
                                .withString("INTENT_EXTRA_KEY_FIND_ARTICAL_ID", String.valueOf(item.getVideo().getId()))
                                .navigation();
                    }
                });

                break;
            }
            default:
                break;
        }
    }

}
