/*
 * Binds ApplyRebateActivity's views in ButterKnife's manner. The constructor looks up each
 * required view by id in source, casts it to the field's type, and assigns it to the target. It
 * also sends toolbar_btn clicks to the activity's onClick. The lookup and cast helpers from
 * butterknife.internal.Utils fail when a view is missing or of another type, and the description
 * string names the field in that error. unbind must come after construction and only once. It
 * nulls every field and removes the toolbar listener, and a second call throws.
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

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * ApplyRebateActivity 的 ViewBinding
 */
public class ApplyRebateActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    public ApplyRebateActivity target;

    /**
     * Kept so unbind can remove the click listener attached in the constructor.
     */
    public View toolbarBtnView;

    /**
     * Must run after the activity's layout is inflated into source, because every lookup is
     * required.
     */
    @UiThread
    public ApplyRebateActivity_ViewBinding(ApplyRebateActivity target, View source) {
        this.target = target;

        // 绑定 etSelfname field
        target.etSelfname = Utils.castView(
                Utils.findRequiredView(source, R.id.et_selfname, "field 'etSelfname'"),
                R.id.et_selfname,
                "field 'etSelfname'",
                TextView.class
        );

        // 绑定 spinner_RechargeLittle field
        target.spinner_RechargeLittle = Utils.castView(
                Utils.findRequiredView(source, R.id.et_recharge_little, "field 'spinner_RechargeLittle'"),
                R.id.et_recharge_little,
                "field 'spinner_RechargeLittle'",
                TextView.class
        );

        // 绑定 et_recharge_time1 field
        target.et_recharge_time1 = Utils.castView(
                Utils.findRequiredView(source, R.id.et_recharge_time1, "field 'et_recharge_time1'"),
                R.id.et_recharge_time1,
                "field 'et_recharge_time1'",
                TextView.class
        );

        // 绑定 rel_limited field
        target.rel_limited = Utils.castView(
                Utils.findRequiredView(source, R.id.rel_limited, "field 'rel_limited'"),
                R.id.rel_limited,
                "field 'rel_limited'",
                RelativeLayout.class
        );

        // 绑定 rel_daily field
        target.rel_daily = Utils.castView(
                Utils.findRequiredView(source, R.id.rel_daily, "field 'rel_daily'"),
                R.id.rel_daily,
                "field 'rel_daily'",
                RelativeLayout.class
        );

        // 绑定 mBtnSubmit field
        target.mBtnSubmit = Utils.castView(
                Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'"),
                R.id.btnSubmit,
                "field 'mBtnSubmit'",
                Button.class
        );

        // 绑定 et_game_service field
        target.et_game_service = Utils.castView(
                Utils.findRequiredView(source, R.id.et_game_service, "field 'et_game_service'"),
                R.id.et_game_service,
                "field 'et_game_service'",
                EditText.class
        );

        // 绑定 et_role_name field
        target.et_role_name = Utils.castView(
                Utils.findRequiredView(source, R.id.et_role_name, "field 'et_role_name'"),
                R.id.et_role_name,
                "field 'et_role_name'",
                EditText.class
        );

        // 绑定 et_role_id field
        target.et_role_id = Utils.castView(
                Utils.findRequiredView(source, R.id.et_role_id, "field 'et_role_id'"),
                R.id.et_role_id,
                "field 'et_role_id'",
                EditText.class
        );

        // 绑定 et_recharge_money field
        target.et_recharge_money = Utils.castView(
                Utils.findRequiredView(source, R.id.et_recharge_money, "field 'et_recharge_money'"),
                R.id.et_recharge_money,
                "field 'et_recharge_money'",
                TextView.class
        );

        // 绑定 etremarks field
        target.etremarks = Utils.castView(
                Utils.findRequiredView(source, R.id.etremarks, "field 'etremarks'"),
                R.id.etremarks,
                "field 'etremarks'",
                EditText.class
        );

        // 绑定 icon_mark field
        target.icon_mark = Utils.castView(
                Utils.findRequiredView(source, R.id.icon_mark, "field 'icon_mark'"),
                R.id.icon_mark,
                "field 'icon_mark'",
                ImageView.class
        );

        // 绑定 tvRemarksConstraint field
        target.tvRemarksConstraint = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_remarks_constraint, "field 'tvRemarksConstraint'"),
                R.id.tv_remarks_constraint,
                "field 'tvRemarksConstraint'",
                TextView.class
        );

        // 绑定 mToolbarImage field
        target.mToolbarImage = Utils.castView(
                Utils.findRequiredView(source, R.id.toolbar_image, "field 'mToolbarImage'"),
                R.id.toolbar_image,
                "field 'mToolbarImage'",
                ImageView.class
        );

        // 绑定 mToolbarBtn field 并设置点击事件
        View view;
        // The description names both the field and the onClick method, so a missing view's error
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'mToolbarBtn' and method 'onClick'");
        target.mToolbarBtn = Utils.castView(
                view,
                R.id.toolbar_btn,
                "field 'mToolbarBtn'",
                RelativeLayout.class
        );
        toolbarBtnView = view;
        // Clicks go through ApplyRebateToolbarClickListener, which calls target.onClick.
        view.setOnClickListener(new ApplyRebateToolbarClickListener(target));

        // 绑定 mToolbar field
        target.mToolbar = Utils.castView(
                Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"),
                R.id.toolbar,
                "field 'mToolbar'",
                Toolbar.class
        );
    }

    @CallSuper
    @Override
    public final void unbind() {
        ApplyRebateActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the bindings count as released even if a later line fails.
        this.target = null;

        target.etSelfname = null;
        target.spinner_RechargeLittle = null;
        target.et_recharge_time1 = null;
        target.rel_limited = null;
        target.rel_daily = null;
        target.mBtnSubmit = null;
        target.et_game_service = null;
        target.et_role_name = null;
        target.et_role_id = null;
        target.et_recharge_money = null;
        target.etremarks = null;
        target.icon_mark = null;
        target.tvRemarksConstraint = null;
        target.mToolbarImage = null;
        target.mToolbarBtn = null;
        target.mToolbar = null;

        // Removing the listener drops its reference to the activity. The view reference is cleared
        // next.
        toolbarBtnView.setOnClickListener(null);
        toolbarBtnView = null;
    }
}
