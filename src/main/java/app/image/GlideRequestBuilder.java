/*
 * Narrows Glide's request builder so that chained option calls keep returning this subclass
 * instead of the library's base types. Each override calls the superclass method and casts the
 * result to GlideRequestBuilder. The cast holds only while the superclass hands back this builder
 * or a copy of it; any other class would throw ClassCastException at the call site. Most overrides
 * still declare RequestBuilder or BaseRequestOptions as their return type, so only methods
 * declared to return GlideRequestBuilder<TranscodeType> let a caller keep chaining typed calls.
 * GlideRequestManager creates these builders through the four-argument constructor.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * 重写 RequestBuilder 的各方法，使其返回本类型
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * Copy constructor: takes over the state of an existing builder but targets the resource class
     * cls; getDownloadOnlyRequest uses it to switch the result type to File.
     */
    public GlideRequestBuilder(@NonNull Class cls, @NonNull RequestBuilder requestBuilder) {
        super(cls, requestBuilder);
    }

    /**
     * Same pattern as every method below: delegate, then cast. The declared return type stays
     * BaseRequestOptions, so a caller that chains past this call sees only base methods unless it
     * casts again.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalTransform(@NonNull Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(transformation);
    }

    /**
     * Width and height are in pixels. Because this returns BaseRequestOptions, overrideSize below
     * offers the same call with a typed return.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions override(int i, int i2) {
        return (GlideRequestBuilder) super.override(i, i2);
    }

    /**
     * Attaches a lower-cost request shown while this one loads; a null argument is passed through
     * to Glide unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder thumbnail(@Nullable RequestBuilder requestBuilder) {
        return (GlideRequestBuilder) super.thumbnail(requestBuilder);
    }

    /**
     * Entry point used by GlideRequestManager.as(Class), so every builder that manager creates is
     * of this class.
     */
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions fallback(@DrawableRes int i) {
        return (GlideRequestBuilder) super.fallback(i);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalTransform(@NonNull Class cls, @NonNull Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(cls, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions override(int i) {
        return (GlideRequestBuilder) super.override(i);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    /**
     * Varargs form of thumbnail; the array goes straight to the superclass.
     */
    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final RequestBuilder thumbnail(@Nullable RequestBuilder... requestBuilderArr) {
        return (GlideRequestBuilder) super.thumbnail(requestBuilderArr);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions transform(@NonNull Transformation[] transformationArr) {
        return (GlideRequestBuilder) super.transform(transformationArr);
    }

    @Override
    @NonNull
    public final RequestBuilder error(@Nullable RequestBuilder requestBuilder) {
        return (GlideRequestBuilder) super.error(requestBuilder);
    }

    /**
     * Generic model entry; the typed overloads below cover String, File, Uri, Bitmap, Drawable,
     * Integer resource ids, URL and byte arrays.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder thumbnail(@Nullable List list) {
        return (GlideRequestBuilder) super.thumbnail(list);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions transform(@NonNull Class cls, @NonNull Transformation transformation) {
        return (GlideRequestBuilder) super.transform(cls, transformation);
    }

    /**
     * Sets the request Glide runs for this model if the main load fails, as opposed to error(int),
     * which only sets a drawable.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder error(Object obj) {
        return (GlideRequestBuilder) super.error(obj);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public final RequestBuilder thumbnail(float f) {
        return (GlideRequestBuilder) super.thumbnail(f);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    /**
     * A raw or drawable resource id; the annotations accept either kind.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@DrawableRes @Nullable @RawRes Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    @Deprecated
    @CheckResult
    public final RequestBuilder load(@Nullable URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable byte[] bArr) {
        return (GlideRequestBuilder) super.load(bArr);
    }

    /**
     * Returns GlideRequestBuilder<TranscodeType> so merged options keep the typed chain;
     * getDownloadOnlyRequest depends on this return type to return its builder.
     */
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions baseRequestOptions) {
        return (GlideRequestBuilder) super.apply(baseRequestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder addListener(@Nullable RequestListener requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    /**
     * Marks the options so that later changes after lock act on a copy instead of failing; the
     * cast still holds because the copy is made with clone below.
     */
    @Override
    @NonNull
    public final BaseRequestOptions autoClone() {
        return (GlideRequestBuilder) super.autoClone();
    }

    /**
     * Typed return lets ImageLoader chain load, placeholder and error directly after it.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    /**
     * super.clone copies the object with its runtime class, so the result is again a
     * GlideRequestBuilder; changes to the copy do not reach this builder.
     */
    @Override
    @CheckResult
    public final GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    /**
     * Typed return, used by ImageLoader to set the failure drawable mid-chain.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> error(@DrawableRes int i) {
        return (GlideRequestBuilder) super.error(i);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions decode(@NonNull Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    /**
     * Typed return, so load(String) can start a chain that ends in into().
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> load(@Nullable String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestBuilder) super.encodeFormat(compressFormat);
    }

    /**
     * Quality from 0 to 100 for encoded output, for example 80 with JPEG.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int i) {
        return (GlideRequestBuilder) super.encodeQuality(i);
    }

    /**
     * Same call as override(int, int) but declared to return GlideRequestBuilder<TranscodeType>,
     * so chaining continues without a cast; ImageLoader calls it as overrideSize(width, height)
     * before centerCrop and load, e.g. overrideSize(200, 100) asks Glide for a 200 by 100 pixel
     * result.
     */
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> overrideSize(int i, int i2) {
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder) super.format(decodeFormat);
    }

    /**
     * Selects the video frame at this time offset, in microseconds; must be zero or more.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions frame(@IntRange(from = 0) long j) {
        return (GlideRequestBuilder) super.frame(j);
    }

    /**
     * Typed return so placeholder(int) can sit in the middle of a chain.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int i) {
        return (GlideRequestBuilder) super.placeholder(i);
    }

    /**
     * Builds a fresh builder for File results from this one's state, then applies Glide's
     * download-only options, which turn off memory caching and keep the source data on disk, so
     * the request fetches the data without decoding an image.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder getDownloadOnlyRequest() {
        return new GlideRequestBuilder<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Typed return; ImageLoader raises some loads to Priority.HIGH so Glide starts them ahead of
     * lower-priority requests.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    /**
     * Typed return. A single transformation given here takes the place of any earlier scale
     * transform such as centerCrop, which is why ImageLoader wraps crop and rounding in one
     * MultiTransformation when it needs both.
     */
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder listener(@Nullable RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    /**
     * After lock, further option changes are rejected unless autoClone was set; the superclass
     * returns this same builder.
     */
    @Override
    @NonNull
    public final BaseRequestOptions lock() {
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions onlyRetrieveFromCache(boolean z) {
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(z);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions set(@NonNull Option option, @NonNull Object obj) {
        return (GlideRequestBuilder) super.set(option, obj);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions signature(@NonNull Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    /**
     * Fraction from 0 to 1 of the target size to load; 0.5 on a 400 by 200 view asks for 200 by
     * 100.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        return (GlideRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    /**
     * Timeout in milliseconds for the load; must not be negative.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions timeout(@IntRange(from = 0) int i) {
        return (GlideRequestBuilder) super.timeout(i);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public final BaseRequestOptions transforms(@NonNull Transformation[] transformationArr) {
        return (GlideRequestBuilder) super.transforms(transformationArr);
    }

    /**
     * Sets the animation used when the result is shown; dontAnimate above turns animation off.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions useAnimationPool(boolean z) {
        return (GlideRequestBuilder) super.useAnimationPool(z);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        // Lets Glide use an executor without a fixed thread limit for fetching source data; like
        // the rest, this returns the cast builder.
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(z);
    }
}
