/*
 * Binds the four view fields of ZeroAndGmRuleActivity to the inflated layout and clears them on
 * unbind. The constructor finds each view by id, and findRequiredView fails if one is absent; it
 * casts every view except statusBar, which stays a plain View. No click listeners are registered
 * here, since the back button is wired in the activity's initListener. unbind can run once; a
 * second call throws IllegalStateException because target is already null.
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

public class ZeroAndGmRuleActivity_ViewBinding implements Unbinder {
    public ZeroAndGmRuleActivity target;

    @UiThread
    public ZeroAndGmRuleActivity_ViewBinding(ZeroAndGmRuleActivity target, View source) {
        this.target = target;

        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'", ImageView.class);
        target.ruleText = Utils.castView(Utils.findRequiredView(source, R.id.rule_text, "field 'ruleText'"), R.id.rule_text, "field 'ruleText'", TextView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        ZeroAndGmRuleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTableTitle = null;
        target.statusBar = null;
        target.back = null;
        target.ruleText = null;
    }
}
