/*
 * Re-declares Glide's RequestOptions builder methods so each one returns GlideRequestOptions,
 * which lets calls be chained without dropping back to the superclass type. No method here adds
 * behaviour. Each one forwards its arguments to the superclass method of the same name and casts
 * the result; applyOptions is the exception and forwards to apply. The class holds no state of its
 * own: all option values live in inherited fields, so merging, locking and cloning follow Glide's
 * rules for RequestOptions.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {
  @Override @CheckResult public final GlideRequestOptions clone() {
    // The cast holds because the superclass clone copies the runtime class. Glide clears the lock
    // on the copy, so a locked options object can be cloned and then changed.
    return (GlideRequestOptions) super.clone();
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions error(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions fallback(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.fallback(drawable);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions optionalTransform(@NonNull Transformation transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions transform(@NonNull Transformation transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions error(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.error(resourceId);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions fallback(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.fallback(resourceId);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions optionalTransform(@NonNull Class resourceClass,
      @NonNull Transformation transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions override(int size) {
    return (GlideRequestOptions) super.override(size);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @Override @SafeVarargs @CheckResult @NonNull
  public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transform(transformations);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions transform(@NonNull Class resourceClass,
      @NonNull Transformation transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  @CheckResult @NonNull
  public final GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.apply(options);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.apply(options);
  }

  @Override @NonNull public final GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions decode(@NonNull Class resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions format(@NonNull DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
    return (GlideRequestOptions) super.frame(frameTimeMicros);
  }

  /**
   * After lock, builder calls on this object throw IllegalStateException unless autoClone was
   * enabled. To get an editable copy, call clone.
   */
  @Override @NonNull public final GlideRequestOptions lock() {
    return (GlideRequestOptions) super.lock();
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override @CheckResult @NonNull public final GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions set(@NonNull Option option, @NonNull Object value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions signature(@NonNull Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions sizeMultiplier(
      @FloatRange(from = 0.0, to = 1.0) float multiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(multiplier);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions skipMemoryCache(boolean skip) {
    return (GlideRequestOptions) super.skipMemoryCache(skip);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions theme(@Nullable Resources.Theme theme) {
    return (GlideRequestOptions) super.theme(theme);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions timeout(@IntRange(from = 0L) int timeoutMs) {
    return (GlideRequestOptions) super.timeout(timeoutMs);
  }

  @Override @Deprecated @SafeVarargs @CheckResult @NonNull
  public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions) super.transforms(transformations);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequestOptions) super.useAnimationPool(flag);
  }

  @Override @CheckResult @NonNull
  public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }
}
