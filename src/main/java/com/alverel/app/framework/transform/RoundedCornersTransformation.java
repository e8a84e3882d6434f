/*
 * A Glide bitmap transformation that redraws an image with all four corners rounded by a radius
 * given in dp, converted to pixels once at construction.
 */
package com.alverel.app.framework.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 四角圆角变换
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        this(context, 2);
    }

    public RoundedCornersTransformation(Context context, int dp) {
        super(context);
        // Uses the system display density; for example, the default 2 dp at density 3.0 gives a
        // 6-pixel radius.
        this.radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return createRoundedBitmap(pool, toTransform);
    }

    private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // Reuses a pooled ARGB_8888 bitmap of the source's size when one is available and
        // allocates a new one otherwise, so the output keeps the source's dimensions.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The clamped bitmap shader paints the source's pixels, so only the area inside the
        // rounded rectangle receives them.
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);

        return result;
    }

    @Override
    public String getId() {
        // Cache identity combines the class name with the rounded radius; for example, a 6.0-pixel
        // radius yields the class name followed by 6, and radii that round to the same integer
        // share an id.
        return getClass().getName() + Math.round(radius);
    }

    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getId()).getBytes());
    }
}
