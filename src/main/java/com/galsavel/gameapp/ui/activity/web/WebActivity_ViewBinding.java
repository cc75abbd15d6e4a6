/*
 * Binds a WebActivity's title, time, content WebView, status bar view and back icon to the views
 * in its layout, and clears them later. Each lookup requires the id to be present. The typed
 * fields are also cast, so a wrong view type fails when binding rather than at first use.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.title =  Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.titleTime =  Utils.castView(Utils.findRequiredView(source, R.id.titleTime, "field 'titleTime'"), R.id.titleTime, "field 'titleTime'", TextView.class);
        target.titleContent =  Utils.castView(Utils.findRequiredView(source, R.id.titleContent, "field 'titleContent'"), R.id.titleContent, "field 'titleContent'", WebView.class);
        // statusBar is used as a plain View, so it is looked up but not cast.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.iv_back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        WebActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of nulling
        // fields on an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.titleTime = null;
        target.titleContent = null;
        target.statusBar = null;
        target.iv_back = null;
    }
}
