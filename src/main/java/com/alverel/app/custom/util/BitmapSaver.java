package com.alverel.app.custom.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.alverel.app.framework.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a photo to a file as JPEG.
 */
public class BitmapSaver {

    private BitmapSaver() {
    }

    /** Saves the bitmap at path with the JPEG quality (0-100); false when it could not. */
    public static boolean save(Context context, Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            LogUtils.e(e.toString());
            return false;
        }
    }
}
