/*
 * Glide bitmap transformation that crops an image to a centered circle and can draw a colored ring
 * around it. The border width is converted from dp to pixels with the system display density when
 * the object is built. The disk cache key, equals and hashCode all use the same three values:
 * whether a border exists, its width and its color. So Glide treats two instances with the same
 * settings as the same transformation and can reuse their cached results.
 */
package com.melmero.shopping.commons;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class CropCircleBorderTransformation extends BitmapTransformation {
    /**
     * Hashed into both the disk cache key and hashCode, so changing it makes earlier cached
     * results unreachable.
     */
    private static final String ID = "com.melmero.shopping.commons.CropCircleBorderTransformation";
    /**
     * These bytes start the disk cache key. The border settings are fed after them.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * Border width in pixels; stays 0 when the no-argument constructor is used.
     */
    private float mBorderWidth;

    /**
     * Null means no border. The null check also sets the flag byte in the cache key and the first
     * test in equals.
     */
    private Paint mBorderPaint;

    /**
     * No-border variant: mBorderPaint stays null and mBorderWidth stays 0, so the result is a
     * plain circle crop.
     */
    public CropCircleBorderTransformation() {

    }

    public CropCircleBorderTransformation(float borderWidth, int borderColor) {
        // Converts dp to pixels, for example 2 dp at density 3.0 gives 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Side of the centered square is the shorter side minus half the border. Example: a
        // 200x300 source with a 6 px border gives size 197, x 1, y 51.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // Reuses a pooled bitmap of the right size and config, and allocates a new one if the pool
        // returns null.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader paints the squared image, and drawing a circle with it clips the image
        // to that circle.
        BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (mBorderPaint != null) {
            // A stroke is centered on its path, so the radius shrinks by half the width to keep
            // the ring inside the bitmap. Example: size 197 gives r 98.5; with a 6 px border the
            // radius is 95.5 and the ring spans 92.5 to 98.5.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Nine bytes: one flag byte, four for the float width and four for the int color.
        messageDigest.update(ByteBuffer.allocate(9)
                .put((byte) (mBorderPaint != null ? 1 : 0))
                .putFloat(mBorderWidth)
                .putInt(borderColor())
                .array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CropCircleBorderTransformation)) return false;
        CropCircleBorderTransformation other = (CropCircleBorderTransformation) o;
        return (mBorderPaint != null) == (other.mBorderPaint != null)
                && Float.compare(mBorderWidth, other.mBorderWidth) == 0
                && borderColor() == other.borderColor();
    }

    @Override
    public int hashCode() {
        int h = ID.hashCode();
        h = 31 * h + (mBorderPaint != null ? 1 : 0);
        h = 31 * h + Float.floatToIntBits(mBorderWidth);
        return 31 * h + borderColor();
    }

    /**
     * Returns 0 when there is no border, so borderless instances match in equals, hashCode and the
     * cache key.
     */
    private int borderColor() {
        return mBorderPaint != null ? mBorderPaint.getColor() : 0;
    }
}
