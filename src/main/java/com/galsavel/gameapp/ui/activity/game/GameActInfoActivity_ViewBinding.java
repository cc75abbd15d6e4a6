/*
 * Connects GameActInfoActivity's annotated fields to views in a layout and wires the toolbar_btn
 * click, then undoes both. The constructor finds each required id under source and casts it to the
 * field's type, so a missing or wrongly typed view fails at bind time. The toolbar button gets a
 * ToolbarClickListener that calls the activity's onClick. unbind nulls every field, detaches that
 * listener and can run only once per binding.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class GameActInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; unbind's null check relies on it.
     */
    public GameActInfoActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it; the activity has no field
     * for this view.
     */
    public View toolbarButton;

    @UiThread
    public GameActInfoActivity_ViewBinding(GameActInfoActivity target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the view is missing or
        // has another type.
        target.tvAdvisoryTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_advisory_title, "field 'tvAdvisoryTitle'"), R.id.tv_advisory_title, "field 'tvAdvisoryTitle'", TextView.class);
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'", WebView.class);
        target.mBtnRebate = Utils.castView(Utils.findRequiredView(source, R.id.btnRebate, "field 'mBtnRebate'"), R.id.btnRebate, "field 'mBtnRebate'", Button.class);
        target.tv_advisory_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_advisory_time, "field 'tv_advisory_time'"), R.id.tv_advisory_time, "field 'tv_advisory_time'", TextView.class);
        target.mToolbarText = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_text, "field 'mToolbarText'"), R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.activityType = Utils.castView(Utils.findRequiredView(source, R.id.activityType, "field 'activityType'"), R.id.activityType, "field 'activityType'", TextView.class);
        target.isEnd = Utils.castView(Utils.findRequiredView(source, R.id.isEnd, "field 'isEnd'"), R.id.isEnd, "field 'isEnd'", TextView.class);
        target.grant = Utils.castView(Utils.findRequiredView(source, R.id.grant, "field 'grant'"), R.id.grant, "field 'grant'", TextView.class);
        target.reward = Utils.castView(Utils.findRequiredView(source, R.id.reward, "field 'reward'"), R.id.reward, "field 'reward'", TextView.class);
        target.explain = Utils.castView(Utils.findRequiredView(source, R.id.explain, "field 'explain'"), R.id.explain, "field 'explain'", TextView.class);
        target.llActivityType = Utils.castView(Utils.findRequiredView(source, R.id.llActivityType, "field 'llActivityType'"), R.id.llActivityType, "field 'llActivityType'", LinearLayout.class);
        target.llActivityTime = Utils.castView(Utils.findRequiredView(source, R.id.llActivityTime, "field 'llActivityTime'"), R.id.llActivityTime, "field 'llActivityTime'", LinearLayout.class);
        target.llActivityGrant = Utils.castView(Utils.findRequiredView(source, R.id.llActivityGrant, "field 'llActivityGrant'"), R.id.llActivityGrant, "field 'llActivityGrant'", LinearLayout.class);
        target.llActivityReward = Utils.castView(Utils.findRequiredView(source, R.id.llActivityReward, "field 'llActivityReward'"), R.id.llActivityReward, "field 'llActivityReward'", LinearLayout.class);
        target.llActivityExplain = Utils.castView(Utils.findRequiredView(source, R.id.llActivityExplain, "field 'llActivityExplain'"), R.id.llActivityExplain, "field 'llActivityExplain'", LinearLayout.class);
        target.webViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.web_view_title, "field 'webViewTitle'"), R.id.web_view_title, "field 'webViewTitle'", TextView.class);
        // No cast is needed, since only setOnClickListener is used on this view; the description
        // names the method in the missing-view error.
        toolbarButton = Utils.findRequiredView(source, R.id.toolbar_btn, "method 'onClick'");
        // The listener holds the activity itself, not this binding, so it keeps calling onClick
        // until unbind removes it.
        toolbarButton.setOnClickListener(new ToolbarClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        GameActInfoActivity target = this.target;
        // A second call throws here, because the first one set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAdvisoryTitle = null;
        target.webView = null;
        target.mBtnRebate = null;
        target.tv_advisory_time = null;
        target.mToolbarText = null;
        target.mToolbar = null;
        target.activityType = null;
        target.isEnd = null;
        target.grant = null;
        target.reward = null;
        target.explain = null;
        target.llActivityType = null;
        target.llActivityTime = null;
        target.llActivityGrant = null;
        target.llActivityReward = null;
        target.llActivityExplain = null;
        target.webViewTitle = null;

        // Removing the listener drops the button's reference to the activity through
        // ToolbarClickListener; toolbarButton is then cleared too.
        toolbarButton.setOnClickListener(null);
        toolbarButton = null;
    }
}
