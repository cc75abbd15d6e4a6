/*
 * Generated ButterKnife binder that fills the activity's banner field from the layout by id. It
 * fails if the view is missing or is not an XBanner. unbind nulls the field and can run only once.
 */
package com.galsavel.gameapp.ui.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class EnlargeImageActivity_ViewBinding implements Unbinder {
    public EnlargeImageActivity target;

    @UiThread
    public EnlargeImageActivity_ViewBinding(EnlargeImageActivity target, View source) {
        this.target = target;

        // castView checks the found view against XBanner.class before assigning it.
        target.bannerEnlarge = Utils.castView(Utils.findRequiredView(source, R.id.banner_enlarge, "field 'bannerEnlarge'"), R.id.banner_enlarge, "field 'bannerEnlarge'", XBanner.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        EnlargeImageActivity target = this.target;
        // Releasing twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerEnlarge = null;
    }
}
