package com.galsavel.gameapp.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The entry point that Glide's annotation processor generates for the app's AppGlideModule,
 * written out by hand (the build runs no annotation processor). The request managers it returns are
 * app.image.GlideRequestManager, the app's copy of the generated request manager, which Glide hands
 * out once com.bumptech.glide.GeneratedAppGlideModuleImpl is installed; they are typed here as
 * Glide's RequestManager, whose generic request chains the callers (GlideUtils, MyGlideEngine) use.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
