/*
 * Links SubmitRebateActivity's annotated fields to views in an inflated layout and clears those
 * links again. The constructor finds each required view by ID, casts it to the field's type and
 * stores it on the activity. It also gives the toolbar button a ToolbarClickListener, which calls
 * the activity's onClick. unbind reverses this and can run only once.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class SubmitRebateActivity_ViewBinding implements Unbinder {
    public SubmitRebateActivity target;

    public View toolbarBtnView;

    /**
     * Each lookup fails with an exception naming the field when the ID is absent or the view has
     * the wrong type. A layout missing any one of these views therefore stops the binding.
     */
    @UiThread
    public SubmitRebateActivity_ViewBinding(final SubmitRebateActivity target, View source) {
        this.target = target;

        View view;
        target.et_selfname = Utils.castView(Utils.findRequiredView(source, R.id.et_selfname, "field 'et_selfname'"), R.id.et_selfname, "field 'et_selfname'", TextView.class);
        target.et_recharge_little = Utils.castView(Utils.findRequiredView(source, R.id.et_recharge_little, "field 'et_recharge_little'"), R.id.et_recharge_little, "field 'et_recharge_little'", TextView.class);
        target.et_game_service = Utils.castView(Utils.findRequiredView(source, R.id.et_game_service, "field 'et_game_service'"), R.id.et_game_service, "field 'et_game_service'", EditText.class);
        target.et_role_name = Utils.castView(Utils.findRequiredView(source, R.id.et_role_name, "field 'et_role_name'"), R.id.et_role_name, "field 'et_role_name'", EditText.class);
        target.et_role_id = Utils.castView(Utils.findRequiredView(source, R.id.et_role_id, "field 'et_role_id'"), R.id.et_role_id, "field 'et_role_id'", EditText.class);
        target.et_recharge_money = Utils.castView(Utils.findRequiredView(source, R.id.et_recharge_money, "field 'et_recharge_money'"), R.id.et_recharge_money, "field 'et_recharge_money'", TextView.class);
        target.etremarks = Utils.castView(Utils.findRequiredView(source, R.id.etremarks, "field 'etremarks'"), R.id.etremarks, "field 'etremarks'", EditText.class);
        target.icon_mark = Utils.castView(Utils.findRequiredView(source, R.id.icon_mark, "field 'icon_mark'"), R.id.icon_mark, "field 'icon_mark'", ImageView.class);
        target.tvRemarksConstraint = Utils.castView(Utils.findRequiredView(source, R.id.tv_remarks_constraint, "field 'tvRemarksConstraint'"), R.id.tv_remarks_constraint, "field 'tvRemarksConstraint'", TextView.class);
        target.mBtnSubmit = Utils.castView(Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'"), R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
        target.mToolbarImage = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_image, "field 'mToolbarImage'"), R.id.toolbar_image, "field 'mToolbarImage'", ImageView.class);
        // toolbar_btn is both a field and a click target. The raw view is kept in toolbarBtnView
        // so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'mToolbarBtn' and method 'onClick'");
        target.mToolbarBtn = Utils.castView(view, R.id.toolbar_btn, "field 'mToolbarBtn'", RelativeLayout.class);
        toolbarBtnView = view;
        view.setOnClickListener(new ToolbarClickListener(target));
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.et_recharge_time1 = Utils.castView(Utils.findRequiredView(source, R.id.et_recharge_time1, "field 'et_recharge_time1'"), R.id.et_recharge_time1, "field 'et_recharge_time1'", TextView.class);
        target.rel_limited = Utils.castView(Utils.findRequiredView(source, R.id.rel_limited, "field 'rel_limited'"), R.id.rel_limited, "field 'rel_limited'", RelativeLayout.class);
        target.rel_daily = Utils.castView(Utils.findRequiredView(source, R.id.rel_daily, "field 'rel_daily'"), R.id.rel_daily, "field 'rel_daily'", RelativeLayout.class);
    }

    /**
     * target is cleared first, so a second call throws instead of clearing the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SubmitRebateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_selfname = null;
        target.et_recharge_little = null;
        target.et_game_service = null;
        target.et_role_name = null;
        target.et_role_id = null;
        target.et_recharge_money = null;
        target.etremarks = null;
        target.icon_mark = null;
        target.tvRemarksConstraint = null;
        target.mBtnSubmit = null;
        target.mToolbarImage = null;
        target.mToolbarBtn = null;
        target.mToolbar = null;
        target.et_recharge_time1 = null;
        target.rel_limited = null;
        target.rel_daily = null;

        // Removing the listener drops the ToolbarClickListener, and with it its reference to the
        // activity.
        toolbarBtnView.setOnClickListener(null);
        toolbarBtnView = null;
    }
}
