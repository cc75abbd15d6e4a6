/*
 * Implements the image-loading interface with the app's generated Glide API, using one shared
 * instance obtained through getInstance. Each load method builds one Glide request from the given
 * Context and url. It may fix the decode size, crop and add the placeholder_game drawable, then
 * delivers the result into the ImageView. The two cache methods act on the same Glide singleton.
 */
package com.galsavel.gameapp.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galsavel.gameapp.R;

/**
 * 图片加载引擎
 */
public class MyGlideEngine implements ImageEngine {

    /**
     * The instance is created lazily; the second null check inside the class lock stops a thread
     * that waited on the lock from building a second object.
     */
    private static MyGlideEngine instance;

    public static MyGlideEngine getInstance() {
        if (instance == null) {
            synchronized (MyGlideEngine.class) {
                if (instance == null) {
                    instance = new MyGlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载原始图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 这种加载能减少图片加载时占用的内存大小
     * 加载BitMap.必填的参数是需要的实际大小和占位图
     *
     * @param columns      所需大小
     */
    @Override
    public void loadImage(Context context, String url, Integer columns, Integer height, ImageView simpleDraweeView) {
        // columns and height are unboxed into override's int arguments, so neither may be null;
        // for example, 300 and 200 decode the bitmap at 300x200 before centerCrop fills that box.
        GlideApp.with(context)
                .asBitmap()
                .override(columns, height)
                .centerCrop()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_game)
                )
                .into(simpleDraweeView);
    }

    /**
     * 加载圆形图片
     */
    @Override
    public void loadCircleImage(Context context, String url, Integer columns, Integer height, ImageView simpleDraweeView) {
        // The placeholder and circleCrop travel in a RequestOptions that is applied after the
        // builder's own override and centerCrop.
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.placeholder_game)
                .circleCrop();
        GlideApp.with(context).asBitmap()
                .override(columns, height)
                .centerCrop()
                .load(url)
                .apply(requestOptions)
                .into(simpleDraweeView);
    }

    /**
     * 加载圆角图片
     */
    @Override
    public void loadRoundImage(Context context, String url, int radius, Integer columns, Integer height, ImageView simpleDraweeView) {
        // transform runs CenterCrop first and RoundedCorners(radius) second, so the corners are
        // rounded on the already cropped bitmap; radius is in pixels.
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.placeholder_game)
                .transform(new CenterCrop(), new RoundedCorners(radius));
        GlideApp.with(context).asBitmap()
                .override(columns, height)
                .centerCrop()
                .load(url)
                .apply(requestOptions)
                .into(simpleDraweeView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView simpleDraweeView) {
        // sizeMultiplier 0.5 scales the 180x180 override, so the bitmap is decoded at 90x90 before
        // centerCrop.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_game)
                )
                .into(new BitmapImageViewTarget(simpleDraweeView) {
                    // Overriding setResource replaces the default bitmap display: the decoded
                    // bitmap is wrapped in a RoundedBitmapDrawable with an 8 pixel corner radius,
                    // and that drawable is set on the view instead.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        simpleDraweeView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif动画
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView simpleDraweeView) {
        // asGif makes the request decode GIF data, so the view receives an animated drawable
        // rather than a still bitmap.
        GlideApp.with(context)
                .asGif()
                .load(url)
                .into(simpleDraweeView);
    }


    //以下加载用在GridView中
    @Override
    public void loadGridImage(Context context, String url, ImageView simpleDraweeView) {
        // There is no override here, so Glide sizes the decode from the ImageView's own measured
        // size.
        GlideApp.with(context)
                .load(url)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_game)
                )
                .into(simpleDraweeView);
    }

    @Override
    public void loadGridImage(Context context, String url, Integer columns, Integer height, ImageView simpleDraweeView) {
        GlideApp.with(context)
                .load(url)
                .override(columns, height)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_game)
                )
                .into(simpleDraweeView);
    }
/**
 * 清理内存缓存
 */
    public void clearMemoryCache(Context context){
        // Glide requires clearMemory to run on the main thread.
        GlideApp.get(context).clearMemory();
    }
    /**
     * 清理磁盘缓存
     */
    public void clearDiskCache(final Context context){
        // Glide rejects clearDiskCache on the main thread, so the call runs on a new background
        // thread, and this method returns before the cache is actually cleared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GlideApp.get(context).clearDiskCache();
            }
        }).start();
    }

}
