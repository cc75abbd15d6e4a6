/*
 * Builds Glide image requests for ImageView targets. Each static method picks the source type,
 * sizing, crop, corner rounding, placeholder and error drawables, then hands the request to
 * into(). Most methods go through GlideApp, which Glide generates from the @GlideModule class in
 * this package; loadLogoImage and setScreenShot call Glide directly. No state is kept between
 * calls, and a new request into the same view replaces the earlier one. The two cache methods have
 * opposite thread requirements.
 */
package com.galsavel.gameapp.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.galsavel.gameapp.R;

import java.io.File;

/**
 * glide工具
 */
public class GlideUtils {
    /**
     * 加载一般图片
     * @param url 图片路径
     * @param view 显示图片的控件
     */
    public static void loadImage(String url, ImageView view) {
        // Passing the view's context lets Glide tie the request to the enclosing activity's
        // lifecycle when that context is an activity; otherwise Glide falls back to the
        // application lifecycle.
        GlideApp.with(view.getContext()).load(url).into(view);
    }

    /**
     * 加载一般图片
     * @param bitmap 位图对象
     * @param view 显示图片的控件
     */
    public static void loadImage(Bitmap bitmap, ImageView view) {
        GlideApp.with(view.getContext()).load(bitmap).into(view);
    }

    /**
     * 加载一般图片
     * @param file 文件对象
     * @param view 显示图片的控件
     */
    public static void loadImage(File file, ImageView view) {
        GlideApp.with(view.getContext()).load(file).into(view);
    }

    /**
     * 加载一般图片
     * @param id 资源ID
     * @param view 显示图片的控件
     */
    public static void loadImage(Integer id, ImageView view) {
        GlideApp.with(view.getContext()).load(id).into(view);
    }

    /**
     * 加载一般图片
     * @param url 图片路径
     * @param view 显示图片的控件
     */
    public static void loadImage(String url, Integer width, Integer high, ImageView view) {
        // width and high are unboxed for override(int, int), so a null for either throws
        // NullPointerException. With 300 and 200 the bitmap is decoded to about 300x200 and
        // center-cropped to fill that box instead of the view's measured size.
        GlideApp.with(view.getContext())
                .asBitmap()
                .override(width, high)
                .centerCrop()
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_game))
                .into(view);
    }

    /**
     * 加载圆形图片
     * @param url 图片路径
     * @param view 显示图片的控件
     */
    public static void loadCircleImage(String url, ImageView view) {
        // The circle crop lives in options, which are applied after centerCrop on the builder, and
        // later options win for the same setting, so the circle crop shapes the bitmap. The same
        // placeholder_game drawable shows while loading and on failure.
        RequestOptions options = new RequestOptions()
                .placeholderOf(R.drawable.placeholder_game)
                .error(R.drawable.placeholder_game)
                .circleCrop();

        GlideApp.with(view.getContext()).asBitmap()
                .centerCrop()
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载圆角图片
     * @param url 图片路径
     * @param view 显示图片的控件
     */
    public static void loadRoundImage(String url, int radius, Integer width, Integer high, ImageView view) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap. For width 200, high 100 and radius 16, the result is a 200x100 bitmap with
        // 16-pixel corners, because the radius is in pixels, not dp.
        RequestOptions options = new RequestOptions()
                .placeholderOf(R.drawable.placeholder_game)
                .error(R.drawable.placeholder_game)
                .transform(new CenterCrop(), new RoundedCorners(radius));

        GlideApp.with(view.getContext())
                .asBitmap()
                .override(width, high)
                .centerCrop()
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载Logo
     * @param url 图片路径
     * @param view 显示图片的控件
     */
    public static void loadLogoImage(String url, ImageView view) {
        // Shows R.drawable.logo while loading but placeholder_game if the load fails; with no
        // transformation set, Glide picks a default fit from the view's scale type.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.logo)
                .error(R.drawable.placeholder_game);

        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载自由圆角图片
     * @param url 图片路径
     * @param view 显示图片的控件
     */
    public static void loadFreeRoundImage(String url, ImageView view, float radius, boolean isCornerLeftTop, boolean isCornerRightTop, boolean isCornerLeftBottom, boolean isCornerRightBottom) {
        CornerTransform transformation = new CornerTransform(view.getContext(), radius);
        //根据参数设置是否对四个角进行圆角化
        transformation.setExceptCorner(isCornerLeftTop, isCornerRightTop, isCornerLeftBottom, isCornerRightBottom);

        // No placeholder or error drawable is set, so the view shows nothing while loading or
        // after a failure.
        GlideApp.with(view.getContext())
                .load(url)
                .transform(transformation)
                .into(view);
    }

    /**
     * 加载文件夹图标
     * @param url 图片路径
     * @param imageView 显示图片的控件
     */
    public static void loadFolderImage(String url, ImageView imageView) {
        // override(180, 180) combined with sizeMultiplier(0.5f) halves the target, so the bitmap
        // is decoded and cropped to 90x90. error is chained after apply and holds together with
        // the placeholder.
        GlideApp.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_game))
                .error(R.drawable.placeholder_game)
                .into(new BitmapImageViewTarget(imageView) {
                    // Only the loaded bitmap passes through setResource; the placeholder and error
                    // drawables reach the view through the target's other callbacks and appear
                    // without rounding.
                    @Override
                    protected void setResource(Bitmap resource) {
                        //将bitmap包装为圆角drawable后显示
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                        // The radius of 8 is in pixels of the drawable, not dp, so it looks
                        // smaller on dense screens.
                        circularBitmapDrawable.setCornerRadius(8);
                        // Setting the drawable here replaces the default BitmapImageViewTarget
                        // behaviour, which would set the raw bitmap.
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载Gif图
     * @param url 图片路径
     * @param view 显示图片的控件
     */
    public static void loadAsGifImage(String url, ImageView view) {
        // asGif makes the load fail, showing nothing, when the source does not decode as a GIF,
        // rather than falling back to a still image.
        GlideApp.with(view.getContext()).asGif().load(url).into(view);
    }

    /**
     * 加载圆角GifImage图片
     * @param gifUrl gif图片路径
     * @param view 显示图片的控件
     * @param radius 圆角半径
     */
    public static void loadCornerGifImage(String gifUrl, ImageView view, int radius) {
        // The lone centerCrop is replaced by the later transform pair, which crops first and then
        // rounds the corners by radius pixels. Priority.HIGH lets this load start ahead of
        // normal-priority requests waiting in Glide's queue.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.placeholder_game)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .priority(Priority.HIGH);

        // Without asGif, the source decodes to whatever Drawable fits: animated for GIF data,
        // static otherwise.
        GlideApp.with(view.getContext())
                .load(gifUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks lets Glide carry on as usual,
                        // putting the image or the error drawable into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)
                .into(view);
    }

    /**
     * 加载圆角GifImage图片
     * @param url       图片路径
     * @param view      显示图片的控件
     * @param radius    圆角半径
     * @param errorResId 加载失败时显示的资源
     */
    public static void loadCornerGifImage(String url, ImageView view, int radius, int errorResId) {
        //加载后的圆角化
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(errorResId)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .priority(Priority.HIGH);
        // Differs from the three-argument version only in taking the error drawable from
        // errorResId. Neither version sets a placeholder, so the view is blank while loading.
        GlideApp.with(view.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)
                .into(view);
    }

    /**
     * 加载圆角图片
     * @param url       图片路径
     * @param view      显示图片的控件
     * @param radius    圆角半径
     */
    public static void loadCornerImage(String url, ImageView view, int radius) {
        //加载后的圆角化
        RequestOptions options = new RequestOptions()
                .placeholderOf(R.drawable.placeholder_game)
                .error(R.drawable.placeholder_game)
                .transform(new RoundedCorners(radius));

        // Only RoundedCorners is applied, so the image keeps its decoded aspect ratio and is
        // rounded at its own edges. The view's scale type then places it, and a cropping scale
        // type can cut the rounded corners off.
        GlideApp.with(view.getContext()).load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载九宫格图
     * @param url   图片路径
     * @param view  显示图片的控件
     */
    public static void loadGridImage(String url, ImageView view) {
        // centerCrop fills the view's measured box, cropping whatever overflows.
        GlideApp.with(view.getContext())
                .load(url)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_game))
                .error(R.drawable.placeholder_game)
                .into(view);
    }

    /**
     * 加载九宫格图
     * @param url   图片路径
     * @param view  显示图片的控件
     */
    public static void loadGridImage(String url, Integer width, Integer high, ImageView view) {
        // Here the box is width by high instead of the view's size; both must be non-null, as in
        // the sized loadImage.
        GlideApp.with(view.getContext())
                .load(url)
                .override(width, high)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_game))
                .error(R.drawable.placeholder_game)
                .into(view);
    }

    /**
     * 清除内存缓存
     * @param context 上下文
     */
    public static void clearMemoryCache(Context context){
        // Glide requires clearMemory on the main thread, while clearDiskCache must run off it.
        // That is why clearDiskCache starts its own thread, which gives the caller no signal when
        // clearing ends.
        GlideApp.get(context).clearMemory();
    }

    /**
     * 清除磁盘缓存
     * @param context 上下文
     */
    public static void clearDiskCache(Context context){
        //Glide不建议在主线程中操作
        new Thread(() -> GlideApp.get(context).clearDiskCache()).start();
    }

    //设置屏幕截图的样式使其填充满容器
    public static void setScreenShot(Context context, String url, ImageViewTarget<Bitmap> target){
        // CenterCrop scales the bitmap to cover the target's size and trims the overflow, so a
        // screenshot of any aspect ratio fills the container.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop());

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(target);
    }
}
