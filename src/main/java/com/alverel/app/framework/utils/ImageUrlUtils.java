package com.alverel.app.framework.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Builds OSS image urls resized on the server ("?x-oss-process=image/resize,w_..,h_.."), so a list
 * loads images at the size they are shown. Width and height are given in dp and sent in pixels.
 * The five names are the same operation.
 */
public class ImageUrlUtils {

    private static final String RESIZE_SUFFIX = "?x-oss-process=image/resize,w_";

    private ImageUrlUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    /**
     * An empty url, or one that already carries a query, is returned as given.
     */
    public static String getResizedUrl(Context context, int widthDp, int heightDp, String url) {
        if (TextUtils.isEmpty(url) || url.contains("?")) {
            return url;
        }
        return url + RESIZE_SUFFIX + DensityUtils.dp2px(context, widthDp)
                + ",h_" + DensityUtils.dp2px(context, heightDp);
    }

    public static String getSizedUrl(Context context, int widthDp, int heightDp, String url) {
        return getResizedUrl(context, widthDp, heightDp, url);
    }

    public static String getThumbUrl(Context context, int widthDp, int heightDp, String url) {
        return getResizedUrl(context, widthDp, heightDp, url);
    }

    public static String buildImageUrl(Context context, int widthDp, int heightDp, String url) {
        return getResizedUrl(context, widthDp, heightDp, url);
    }

    public static String buildSizedUrl(Context context, int widthDp, int heightDp, String url) {
        return getResizedUrl(context, widthDp, heightDp, url);
    }
}
