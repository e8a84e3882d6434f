/*
 * Feeds a ViewPager one ImageView per banner, created when a page is needed and removed when it is
 * destroyed. The ImageView itself is the page key, which is why isViewFromObject compares by
 * identity.
 */
package com.alverel.app.mall.ui.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.BannerInfo;

import java.util.List;

/**
 * Pages of banner pictures.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<BannerInfo> banners;

    public BannerPagerAdapter(Context context, List<BannerInfo> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no items.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The banner's title becomes the content description read by accessibility services. Glide
        // shows the placeholder until the picture loads.
        image.setContentDescription(banners.get(position).getTitle());
        Glide.with(context).load(banners.get(position).getImageUrl()).placeholder(R.mipmap.rectangularplaceholder).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
