/*
 * Binds GameActFragment's view fields to the views of its inflated layout and clears them again.
 * The constructor looks up each field by id in the source view and casts it to the field's type,
 * so a missing id or a wrong view type fails at bind time. unbind nulls the same fields and can
 * only run once per binding.
 */
package com.galsavel.gameapp.ui.activity.game.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class GameActFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null first and uses that to detect a second call.
     */
    public GameActFragment target;

    @UiThread
    public GameActFragment_ViewBinding(GameActFragment target, View source) {
        this.target = target;
        // findRequiredView throws when the layout lacks the id, and castView throws when the view
        // is not of the given class; the quoted field name appears in either error.
        target.recLimitedTime = Utils.castView(Utils.findRequiredView(source, R.id.rec_limitedTime, "field 'recLimitedTime'"), R.id.rec_limitedTime, "field 'recLimitedTime'", RecyclerView.class);
        target.ll_parent_activity = Utils.castView(Utils.findRequiredView(source, R.id.ll_parent_activity, "field 'll_parent_activity'"), R.id.ll_parent_activity, "field 'll_parent_activity'", LinearLayout.class);
        target.iconMore = Utils.castView(Utils.findRequiredView(source, R.id.icon_more, "field 'iconMore'"), R.id.icon_more, "field 'iconMore'", RelativeLayout.class);
        target.iconMoreDown = Utils.castView(Utils.findRequiredView(source, R.id.icon_more_down, "field 'iconMoreDown'"), R.id.icon_more_down, "field 'iconMoreDown'", RelativeLayout.class);
        target.revVip = Utils.castView(Utils.findRequiredView(source, R.id.rev_vip, "field 'revVip'"), R.id.rev_vip, "field 'revVip'", RecyclerView.class);
        target.llActivity = Utils.castView(Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity'"), R.id.ll_activity, "field 'llActivity'", NestedScrollView.class);
        target.tvApply = Utils.castView(Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply'"), R.id.tv_apply, "field 'tvApply'", TextView.class);
        target.llVip = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip'"), R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        target.layoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'"), R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameActFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field set in the constructor is cleared here; the fragment's unbinder and
        // adapters are left as they are.
        target.recLimitedTime = null;
        target.ll_parent_activity = null;
        target.iconMore = null;
        target.iconMoreDown = null;
        target.revVip = null;
        target.llActivity = null;
        target.tvApply = null;
        target.llVip = null;
        target.layoutNoData = null;
    }
}
