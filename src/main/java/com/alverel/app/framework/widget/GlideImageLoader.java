/*
 * Banner image loader that treats each item as a URL string and loads it with Glide, showing a
 * tenth-size thumbnail first and one placeholder while loading or on failure.
 */
package com.alverel.app.framework.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alverel.app.framework.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        Glide.with(context)
                .load((String) o)
                .placeholder(R.mipmap.rectangularplaceholder)
                .thumbnail(0.1f)
                .error(R.mipmap.rectangularplaceholder)
                .into(imageView);
    }


}
