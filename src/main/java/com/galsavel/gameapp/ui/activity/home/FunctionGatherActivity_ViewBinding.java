/*
 * Looks up the web view and the title bar by id in the given root view, casts them to their field
 * types and stores them in the activity; unbind clears them again.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class FunctionGatherActivity_ViewBinding implements Unbinder {

    public FunctionGatherActivity target;

    @UiThread
    public FunctionGatherActivity_ViewBinding(FunctionGatherActivity target, View source) {
        this.target = target;
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'", WebView.class);
        target.titleBar = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_bar, "field 'titleBar'"), R.id.ll_title_bar, "field 'titleBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        FunctionGatherActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
        target.titleBar = null;
    }
}
