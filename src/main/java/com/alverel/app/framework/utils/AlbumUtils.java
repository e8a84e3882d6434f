package com.alverel.app.framework.utils;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Picks pictures from the album (Matisse); the result comes to the activity with request code 1.
 */
public final class AlbumUtils {

    public static final int REQUEST_ALBUM = 1;

    private AlbumUtils() {
    }

    /** At most maxCount pictures (nothing is opened for less than one). */
    public static void openAlbum(Activity activity, int maxCount) {
        if (maxCount < 1) {
            ToastUtils.show("最多只能选择6张图片");
            return;
        }
        Matisse.from(activity).choose(MimeType.ofImage()).maxSelectable(maxCount).forResult(REQUEST_ALBUM);
    }
}
