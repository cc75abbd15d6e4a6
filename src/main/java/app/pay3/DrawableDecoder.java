/*
 * Turns a Base64 string into a drawable scaled for the current screen, returning null instead of
 * throwing when decoding fails.
 */
package app.pay3;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;

import app.codec.Base64Codec;

public final class DrawableDecoder {
    public static Drawable decodeImageDrawable(String str, Context context) {
        BitmapDrawable bitmapDrawable = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(Base64Codec.decode(str));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Declaring the source as 480 dpi with the screen density as target makes
            // BitmapFactory rescale. For example, a 96-pixel-wide image on a 240 dpi screen
            // decodes 48 pixels wide (96 × 240 / 480).
            options.inDensity = 480;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            bitmapDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(byteArrayInputStream, null, options));
        } catch (Throwable th) {
            // a failed decode yields null
        } finally {
            // The stream is closed in finally whether or not decoding worked, and close errors are
            // ignored.
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (Throwable th) {
                }
            }
        }
        return bitmapDrawable;
    }
}
