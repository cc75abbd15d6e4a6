/*
 * Configures Glide once, when it first initializes: the disk cache directory and size, the memory
 * cache and the bitmap pool. Manifest module parsing is turned off. Glide's annotation processor
 * builds GlideApp from this class.
 */
package com.galsavel.gameapp.glide;

import app.image.ImageCacheDirTask;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.galsavel.gameapp.uitls.LogUtils;

/**
 * 自定义GlideModuleApp
 */
@GlideModule
public class MyGlideApp extends AppGlideModule {
    public static final int DEFAULT_WRITE_TIMEOUT = 20;
    public static final int DEFAULT_READ_TIMEOUT = 20;
    public static final int DEFAULT_CONNECT_TIMEOUT = 10;

    /**
     * ImageCacheDirTask.call runs synchronously here, on whichever thread first initializes Glide.
     * 1024*1024*100 gives 104,857,600 bytes of disk cache. The memory cache and the bitmap pool
     * each get 20,971,520 bytes, so up to 40 MB together.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 设置缓存路径
        String internalCacheDirPath = new ImageCacheDirTask(context).call();
        LogUtils.d("Glide", "图片缓存地址--------------" + internalCacheDirPath);
        // 设置磁盘缓存大小为100m
        int diskCacheSize = 1024 * 1024 * 100;
        // 内部缓存路径
        builder.setDiskCache(new DiskLruCacheFactory(internalCacheDirPath, diskCacheSize));
        // 内存缓存大小20m
        int memoryCacheSize = 1024 * 1024 * 20;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        // 设置图片池大小为20m
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from also scanning AndroidManifest.xml for GlideModule entries, so
        // only this annotated module applies.
        return false;
    }
}
