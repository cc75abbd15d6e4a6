/*
 * Configures Glide's caches once when the app builds its image loader. Bitmap pool and memory
 * cache sizes come from the device-based defaults of MemorySizeCalculator. The disk cache
 * directory comes from a task run on the shared executor, which this method waits on. Manifest
 * module parsing is turned off, so only the options here are applied.
 */
package com.galsavel.gameapp.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

import app.image.ImageCacheDirTask;
import thread.ThreadPoolManager;

@GlideModule
public class DiskCacheModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));

        // 在线程池中获取磁盘缓存目录，失败时为null
        ImageCacheDirTask task = new ImageCacheDirTask(context);
        Object result;
        try {
            // get() blocks this thread until the task finishes; an interruption or a failure
            // inside the task is caught below and leaves result null.
            result = ThreadPoolManager.getExecutor().submit(task).get();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        // Whatever the task returned, including null, is passed straight to DiskLruCacheFactory as
        // the directory path.
        String cacheDir = (String) result;

        // 磁盘缓存上限 1GB
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir, 1073741824L));

        // 日志
        builder.setLogLevel(Log.INFO);
    }

}
