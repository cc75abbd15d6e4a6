package com.galsavel.gameapp.bean;

import android.graphics.Bitmap;
import android.os.Binder;

/**
 * Carries a screenshot bitmap through a Bundle (putBinder) within the app's process.
 */
public class ImageBinder extends Binder {
    public final Bitmap bitmap;

    public ImageBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
