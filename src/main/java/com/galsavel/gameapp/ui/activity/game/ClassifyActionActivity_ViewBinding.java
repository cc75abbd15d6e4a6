/*
 * Binds ClassifyActionActivity's seven view fields by id and clears them again. The constructor
 * finds each required view under source, casts it to the field's type and stores it on target, and
 * unbind nulls the same fields. Construction belongs on the UI thread after the layout is
 * inflated, and no listeners are set here.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class ClassifyActionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the binding as cleared.
     */
    public ClassifyActionActivity target;

    /**
     * A missing id or a view of the wrong class throws, naming the field from the quoted text.
     */
    @UiThread
    public ClassifyActionActivity_ViewBinding(ClassifyActionActivity target, View source) {
        this.target = target;

        target.llTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
        target.iconClassifyReturn = Utils.castView(Utils.findRequiredView(source, R.id.icon_classify_return, "field 'iconClassifyReturn'"), R.id.icon_classify_return, "field 'iconClassifyReturn'", ImageView.class);
        target.iconClassifyFind = Utils.castView(Utils.findRequiredView(source, R.id.icon_classify_find, "field 'iconClassifyFind'"), R.id.icon_classify_find, "field 'iconClassifyFind'", ImageView.class);
        target.tvClassifyHot = Utils.castView(Utils.findRequiredView(source, R.id.tv_classify_hot, "field 'tvClassifyHot'"), R.id.tv_classify_hot, "field 'tvClassifyHot'", TextView.class);
        target.tvClassifyNew = Utils.castView(Utils.findRequiredView(source, R.id.tv_classify_new, "field 'tvClassifyNew'"), R.id.tv_classify_new, "field 'tvClassifyNew'", TextView.class);
        target.tabClassify = Utils.castView(Utils.findRequiredView(source, R.id.tab_classify, "field 'tabClassify'"), R.id.tab_classify, "field 'tabClassify'", TabLayout.class);
        target.frameLayoutClassify = Utils.castView(Utils.findRequiredView(source, R.id.frameLayout_classify, "field 'frameLayoutClassify'"), R.id.frameLayout_classify, "field 'frameLayoutClassify'", FrameLayout.class);
    }

    /**
     * Clears this.target before the views, so a second call fails at the check instead of running
     * twice; non-view fields of the activity, such as classifyList, are left alone.
     */
    @Override
    @CallSuper
    public final void unbind() {
        ClassifyActionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTitleBar = null;
        target.iconClassifyReturn = null;
        target.iconClassifyFind = null;
        target.tvClassifyHot = null;
        target.tvClassifyNew = null;
        target.tabClassify = null;
        target.frameLayoutClassify = null;
    }
}
