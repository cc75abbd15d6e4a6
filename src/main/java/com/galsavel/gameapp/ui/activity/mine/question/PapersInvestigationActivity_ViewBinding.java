/*
 * Binds PapersInvestigationActivity's view fields to views found in the given source view, and
 * clears them again on unbind.
 */
package com.galsavel.gameapp.ui.activity.mine.question;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class PapersInvestigationActivity_ViewBinding implements Unbinder {
    public PapersInvestigationActivity target;

    @UiThread
    public PapersInvestigationActivity_ViewBinding(PapersInvestigationActivity target, View source) {
        this.target = target;

        // Each lookup fails immediately if the layout lacks the id or holds a view of another
        // type, so a layout change surfaces here rather than later as a null field.
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        // statusBar is typed as a plain View, so no cast is needed.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.webPaper = Utils.castView(Utils.findRequiredView(source, R.id.web_paper, "field 'webPaper'"), R.id.web_paper, "field 'webPaper'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PapersInvestigationActivity target = this.target;
        // unbind may run once per binding; a second call throws because target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutError = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.statusBar = null;
        target.webPaper = null;
    }
}
