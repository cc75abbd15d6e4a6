/*
 * Connects the views of the share-rewards layout to the matching public fields of AlnoNoActivity,
 * and clears them again on unbind. The constructor looks up each id in the source view and casts
 * it to the field's widget type, so a layout that lacks one of these ids or uses another widget
 * class fails at binding time. unbind may run only once: it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

public class AlnoNoActivity_ViewBinding implements Unbinder {
    public AlnoNoActivity target;

    @UiThread
    public AlnoNoActivity_ViewBinding(AlnoNoActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description that appears in the error message when the id is
        // absent or has the wrong class.
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.Share = Utils.castView(Utils.findRequiredView(source, R.id.rl_share, "field 'Share'"), R.id.rl_share, "field 'Share'", RelativeLayout.class);
        target.Invitate = Utils.castView(Utils.findRequiredView(source, R.id.rl_invitate, "field 'Invitate'"), R.id.rl_invitate, "field 'Invitate'", RelativeLayout.class);
        target.invita_new = Utils.castView(Utils.findRequiredView(source, R.id.invita_new, "field 'invita_new'"), R.id.invita_new, "field 'invita_new'", TextView.class);
        target.tv_percent = Utils.castView(Utils.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'"), R.id.tv_percent, "field 'tv_percent'", TextView.class);
        target.tv_count_earn_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_count_earn_number, "field 'tv_count_earn_number'"), R.id.tv_count_earn_number, "field 'tv_count_earn_number'", TextView.class);
        target.tv_count_person_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_count_person_number, "field 'tv_count_person_number'"), R.id.tv_count_person_number, "field 'tv_count_person_number'", TextView.class);
        target.tv_percent_detail = Utils.castView(Utils.findRequiredView(source, R.id.tv_percent_detail, "field 'tv_percent_detail'"), R.id.tv_percent_detail, "field 'tv_percent_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AlnoNoActivity target = this.target;
        // Copying target into a local before clearing the field lets the field resets below still
        // reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.Share = null;
        target.Invitate = null;
        target.invita_new = null;
        target.tv_percent = null;
        target.tv_count_earn_number = null;
        target.tv_count_person_number = null;
        target.tv_percent_detail = null;
    }
}
