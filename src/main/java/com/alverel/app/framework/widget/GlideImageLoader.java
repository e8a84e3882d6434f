package com.alverel.app.framework.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.l;
import com.alverel.app.framework.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        // The banner item must be a String; any other type throws ClassCastException.
        l.c(context)
                .a((String) o)
                .c(R.mipmap.rectangularplaceholder)
                .a(0.1f)
                .e(R.mipmap.rectangularplaceholder)
                .a(imageView);
    }


}
