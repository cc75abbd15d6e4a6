/*
 * Rounds the corners of an image inside a Glide load. transform centre-crops to the target size
 * and paints the crop through a BitmapShader as a rounded rectangle. It then paints square patches
 * over any corners excluded with setExceptCorner. key() joins the radius and the four flags, and
 * that key drives the disk-cache digest, equals and hashCode, so Glide caches each setting apart.
 */
package com.galsavel.gameapp.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image to the target size and rounds its corners by
 * radius (dp). A corner passed as true to setExceptCorner stays square.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "com.galsavel.gameapp.glide.CornerTransform";

    private final float radiusPx;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radiusDp) {
        // Converted to pixels once. For example, 8 dp at density 2.0 gives 16 px.
        this.radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    /** Which corners keep their square edge (true) instead of being rounded. */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the corners round the final output size, not the source size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The bitmap needs alpha so that the area outside the rounded shape can be transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader starts at the origin, so each source pixel is drawn at the same place in the
        // result.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radiusPx, radiusPx, paint);
        if (exceptLeftTop) {
            // An excluded corner is repainted with the same shader as a radius-by-radius square.
            // For example, with width 200 and a 16 px radius, the right-top square spans x 184–200
            // and y 0–16.
            canvas.drawRect(0, 0, radiusPx, radiusPx, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radiusPx, 0, width, radiusPx, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radiusPx, radiusPx, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radiusPx, height - radiusPx, width, height, paint);
        }
        return result;
    }

    private String key() {
        // Two transforms with the same radius and the same flags give equal keys, so Glide treats
        // them as the same transformation.
        return ID + radiusPx + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Glide's memory cache compares transformations with equals and hashCode, so both must
        // follow the same key as the disk cache.
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
