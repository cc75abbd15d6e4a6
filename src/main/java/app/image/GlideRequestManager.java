/*
 * Request manager whose builders are GlideRequestBuilder instances, so the calls that start a load
 * begin a chain of that type. The override of as(Class) creates the builder directly with the
 * four-argument constructor; the inherited asBitmap, asDrawable, asFile, asGif, load and download
 * methods get their builders from as(Class), which is what makes their casts valid. Default option
 * changes are funneled through setRequestOptions, which stores options as GlideRequestOptions. The
 * remaining overrides only narrow return types.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 返回 GlideRequestBuilder 的 RequestManager
 */
public final class GlideRequestManager extends RequestManager {
    /**
     * Merges the given options into the defaults; the superclass returns this manager, so the cast
     * holds.
     */
    @Override
    @NonNull
    public final synchronized RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    public final synchronized RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * A plain RequestOptions is never stored as is: it is applied onto a new GlideRequestOptions
     * and that result is passed on, while a GlideRequestOptions goes through unchanged.
     */
    @Override
    public final void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }

    /**
     * Loads through a Drawable builder created by as(Class), which is why the result is a
     * GlideRequestBuilder.
     */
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

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    /**
     * Ties the manager to a lifecycle and a tree node that let Glide pause, resume and clear its
     * requests along with the owning component.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Typed Bitmap builder; ImageLoader chains centerCrop, overrideSize and load off it.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    @NonNull
    public final RequestManager addDefaultRequestListener(RequestListener requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    /**
     * Every builder from this manager starts here, built directly with this manager, its Glide
     * instance and its context.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder as(@NonNull Class cls) {
        return new GlideRequestBuilder<>(glide, this, cls, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    /**
     * Same request as asGif, but declared with a GifDrawable result so callers keep a typed chain.
     */
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<GifDrawable> asGifDrawable() {
        return (GlideRequestBuilder) super.asGif();
    }

    /**
     * Typed Drawable builder so ImageLoader.loadFile can chain placeholder and error without a
     * cast.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    /**
     * Starts a File-typed request for the model, used to fetch data into the cache without
     * displaying it.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder download(@Nullable Object obj) {
        return (GlideRequestBuilder) super.download(obj);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder downloadOnly() {
        return (GlideRequestBuilder) super.downloadOnly();
    }

    /**
     * Typed Drawable builder, the start of most ImageLoader chains.
     */
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestBuilder<Drawable> load(@Nullable String str) {
        return (GlideRequestBuilder) super.load(str);
    }
}
