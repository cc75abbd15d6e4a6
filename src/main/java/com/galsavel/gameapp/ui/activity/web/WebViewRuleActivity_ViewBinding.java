/*
 * Binds a WebViewRuleActivity's title text, status bar view, back icon and rule text to its
 * layout, and clears them on unbind. Two field names differ from their ids: back for iv_back and
 * ruleText for rule_text. The description strings carry the field name, so an error about a
 * missing view names the field.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class WebViewRuleActivity_ViewBinding implements Unbinder {
    public WebViewRuleActivity target;

    @UiThread
    public WebViewRuleActivity_ViewBinding(WebViewRuleActivity target, View source) {
        this.target = target;

        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        // Used as a plain View, so it is found but not cast.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'", ImageView.class);
        target.ruleText = Utils.castView(Utils.findRequiredView(source, R.id.rule_text, "field 'ruleText'"), R.id.rule_text, "field 'ruleText'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        WebViewRuleActivity target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTableTitle = null;
        target.statusBar = null;
        target.back = null;
        target.ruleText = null;
    }
}
