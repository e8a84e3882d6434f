/*
 * Stand-in for Banner 1.4 (com.youth.banner.loader.ImageLoader), which no registry serves: an
 * ImageLoaderInterface over plain ImageViews; subclasses load the image (e.g. with Glide).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
