/*
 * Binds the single XBanner field of TransactionScreenShotActivity to the banner_enlarge view and
 * clears it again. The constructor throws IllegalStateException when that id is absent or is not
 * an XBanner. unbind nulls the field and throws if it is called a second time.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionScreenShotActivity_ViewBinding implements Unbinder {
    public TransactionScreenShotActivity target;

    @UiThread
    public TransactionScreenShotActivity_ViewBinding(TransactionScreenShotActivity target, View source) {
        this.target = target;

        target.bannerEnlarge = Utils.castView(Utils.findRequiredView(source, R.id.banner_enlarge, "field 'bannerEnlarge'"), R.id.banner_enlarge, "field 'bannerEnlarge'", XBanner.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TransactionScreenShotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerEnlarge = null;
    }
}
