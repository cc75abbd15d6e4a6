/*
 * Replacement for the class Glide's annotation processor generates (the build runs no annotation
 * processor), written by hand: Glide finds it by name and installs through it the app's
 * AppGlideModule (com.galsavel.gameapp.glide.DiskCacheModule: caches and log level) and a request
 * manager factory that makes app.image.GlideRequestManager, the app's copy of the generated
 * request manager (which GlideApp.with and PictureSelectorHelper.glideWith return).
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.galsavel.gameapp.glide.DiskCacheModule;

import java.util.Collections;
import java.util.Set;

import app.image.GlideRequestManager;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final DiskCacheModule appGlideModule = new DiskCacheModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
