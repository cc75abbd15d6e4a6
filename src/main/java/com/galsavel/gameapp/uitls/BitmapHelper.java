/*
 * Builds a fresh xUtils ImageOptions that keeps GIF images and stretches them to fill the
 * ImageView with FIT_XY.
 */
package com.galsavel.gameapp.uitls;

import android.widget.ImageView;

import org.xutils.image.ImageOptions;

public class BitmapHelper {
    public static ImageOptions getBitmapUtils() {
        return new ImageOptions.Builder()
                .setIgnoreGif(false)//设置是否忽略Gif图,
                .setImageScaleType(ImageView.ScaleType.FIT_XY)//设置ImageView的ScaleType属性 xUtils自动调用view.setScaleType(ImageView.ScaleType)
                .build();
    }
}
