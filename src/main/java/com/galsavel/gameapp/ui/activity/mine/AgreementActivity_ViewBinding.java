/*
 * Fills AgreementActivity's toolbar and web view fields from a root view, failing at once if
 * either id is missing or has the wrong type, and sets both back to null in unbind.
 */
package com.galsavel.gameapp.ui.activity.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class AgreementActivity_ViewBinding implements Unbinder {
    public AgreementActivity target;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        AgreementActivity target = this.target;
        // Unbinding works once; target is cleared below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mWebView = null;
    }
}
