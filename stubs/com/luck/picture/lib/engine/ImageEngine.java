/*
 * Replacement for PictureSelector's ImageEngine: how the picker loads an image into a view (the
 * app supplies app.image.PictureImageEngine). This replacement uses the system picker, so it only
 * keeps the engine for the caller.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
