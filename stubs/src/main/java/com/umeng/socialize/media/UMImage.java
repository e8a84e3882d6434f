/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage), which no registry serves:
 * an image to share, given by its address.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String mImageUrl;

    public UMImage(Context context, String imageUrl) {
        mImageUrl = imageUrl;
    }
}
