/*
 * Declares the image-loading operations the app calls: plain loads, loads resized to a given width
 * and height, circle, rounded-corner, folder-thumbnail, GIF and grid variants, plus clearing the
 * memory and disk caches. Each load takes a Context, an image url and the ImageView that receives
 * the result.
 */
package com.galsavel.gameapp.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * 设置图片加载引擎
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    /**
     * columns and height give the size that the image is decoded and cropped to.
     */
    void loadImage(Context context, String url, Integer columns, Integer height, ImageView simpleDraweeView);

    void loadCircleImage(Context context, String url, Integer columns, Integer height, ImageView simpleDraweeView);

    void loadRoundImage(Context context, String url, int radius, Integer columns, Integer height, ImageView simpleDraweeView);

    void loadFolderImage(Context context, String url, ImageView simpleDraweeView);

    void loadAsGifImage(Context context, String url, ImageView simpleDraweeView);

    void loadGridImage(Context context, String url, ImageView simpleDraweeView);

    void loadGridImage(Context context, String url, Integer columns, Integer height, ImageView simpleDraweeView);

    void clearMemoryCache(Context context);//清理内存缓存

    void clearDiskCache(Context context);//清理磁盘缓存
}
