/*
 * Binds AdvisoryInfoActivity's view fields by id and clears them again. The constructor looks up
 * each id under source and stores the view on the target, cast to the field's type, and unbind
 * nulls the same fields. The constructor runs on the UI thread after the layout holding all ten
 * ids is inflated, and unbind succeeds only once per instance.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class AdvisoryInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as already cleared.
     */
    public AdvisoryInfoActivity target;

    /**
     * findRequiredView throws when an id is missing under source, and castView throws when the
     * view is not of the given class; the quoted field text names the field in that error.
     */
    @UiThread
    public AdvisoryInfoActivity_ViewBinding(AdvisoryInfoActivity target, View source) {
        this.target = target;

        // status_bar is typed as a plain View, so it needs no cast.
        target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'", WebView.class);
        target.tvAdvisoryLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_advisory_label, "field 'tvAdvisoryLabel'"), R.id.tv_advisory_label, "field 'tvAdvisoryLabel'", TextView.class);
        target.tvAdvisoryTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_advisory_title, "field 'tvAdvisoryTitle'"), R.id.tv_advisory_title, "field 'tvAdvisoryTitle'", TextView.class);
        target.tvAdvisoryTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_advisory_time, "field 'tvAdvisoryTime'"), R.id.tv_advisory_time, "field 'tvAdvisoryTime'", TextView.class);
        target.llTop = Utils.castView(Utils.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
        target.bg_details = Utils.castView(Utils.findRequiredView(source, R.id.bg_details, "field 'bg_details'"), R.id.bg_details, "field 'bg_details'", LinearLayout.class);
        target.btnRebate = Utils.castView(Utils.findRequiredView(source, R.id.btn_rebate, "field 'btnRebate'"), R.id.btn_rebate, "field 'btnRebate'", Button.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AdvisoryInfoActivity target = this.target;
        // A second unbind throws here instead of nulling again; clearing this.target before the
        // fields makes every later call hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar = null;
        target.ivBack = null;
        target.webView = null;
        target.tvAdvisoryLabel = null;
        target.tvAdvisoryTitle = null;
        target.tvAdvisoryTime = null;
        target.llTop = null;
        target.layoutError = null;
        target.bg_details = null;
        target.btnRebate = null;
    }
}
