/*
 * Binds X5WebActivity's view fields and toolbar click handling to the inflated layout, and clears
 * them again on unbind. The constructor finds each required view by id, casts it to its field
 * type, and registers a ToolbarClickListener on the toolbar button. unbind nulls the fields and
 * removes that listener, and a binding can be unbound only once.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class X5WebActivity_ViewBinding implements Unbinder {
    public X5WebActivity target;

    public View viewToolbarBtn;

    @UiThread
    public X5WebActivity_ViewBinding(final X5WebActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'", WebView.class);
        target.mToolbarText = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_text, "field 'mToolbarText'"), R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'mToolbarBtn' and method 'onClick'");
        target.mToolbarBtn = Utils.castView(view, R.id.toolbar_btn, "field 'mToolbarBtn'", RelativeLayout.class);
        // Kept so unbind can remove the click listener after the target's fields are cleared.
        viewToolbarBtn = view;
        view.setOnClickListener(new ToolbarClickListener(target));
        target.Rule_zero = Utils.castView(Utils.findRequiredView(source, R.id.tv_rule_1, "field 'Rule_zero'"), R.id.tv_rule_1, "field 'Rule_zero'", TextView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        X5WebActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mWebView = null;
        target.mToolbarText = null;
        target.mToolbarBtn = null;
        target.Rule_zero = null;

        viewToolbarBtn.setOnClickListener(null);
        viewToolbarBtn = null;
    }
}
