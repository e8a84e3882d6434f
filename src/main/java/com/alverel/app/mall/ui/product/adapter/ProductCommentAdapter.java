/*
 * Adapter that binds each buyer comment into the item_product_comment layout. It shows the
 * commenter's name, a string of stars, the time and the text. It then rebuilds a horizontal strip
 * of square thumbnails, one per picture, loaded with Glide.
 */
package com.alverel.app.mall.ui.product.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsComment;

import java.util.List;

/**
 * Buyers' comments: name, stars, time, text and pictures.
 */
public class ProductCommentAdapter extends BaseQuickAdapter<GoodsComment, BaseViewHolder> {

    public ProductCommentAdapter(List<GoodsComment> data, Context context) {
        super(R.layout.item_product_comment, data);
        // mContext belongs to the adapter base class. It is set here so convert can build image
        // views and load pictures before any other context source is available.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsComment item) {
        StringBuilder stars = new StringBuilder();
        // One star per score point: a score of 4 gives "★★★★", and a score of 0 or less gives an
        // empty string.
        for (int i = 0; i < item.getScore(); i++) stars.append('★');
        helper.setText(R.id.tv_comment_name, item.getMemberName())
                .setText(R.id.tv_comment_score, stars.toString())
                .setText(R.id.tv_comment_time, item.getCreatedTime())
                .setText(R.id.tv_comment_content, item.getContent());
        LinearLayout images = helper.getView(R.id.ll_comment_images);
        // Rows are recycled, so thumbnails from a comment shown earlier must be removed before
        // this comment's pictures are added.
        images.removeAllViews();
        // Each thumbnail is a 72dp square. It is converted to pixels once here and reused for
        // every picture.
        int size = DensityUtils.dp2px(mContext, 72);
        // Loops over getImages() directly, so the list must not be null. An empty list leaves the
        // strip empty.
        for (String url : item.getImages()) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = DensityUtils.dp2px(mContext, 6);
            images.addView(image, lp);
            Glide.with(mContext).load(url).placeholder(R.mipmap.squareplaceholder).into(image);
        }
    }
}
