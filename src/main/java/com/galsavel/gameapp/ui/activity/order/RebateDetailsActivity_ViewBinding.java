/*
 * Looks up each required view of the rebate detail screen in a source view, casts it to the
 * declared widget type and stores it in a field of the activity; unbind later clears all those
 * fields. The constructor does all binding at once, so a missing id or a view of the wrong class
 * fails there rather than later in the activity. The binding holds the activity in target between
 * the two calls, and that field also records whether unbind has run.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

/**
 * Created with the activity and the view tree to search; unbind may be called only once per
 * instance.
 */
public class RebateDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null first, so a repeat call can
     * be detected.
     */
    public RebateDetailsActivity target;

    /**
     * Must run on the main thread, as the UiThread annotation states, since it reads the view
     * tree. Each findRequiredView throws IllegalStateException naming the field when the id is
     * absent under source, and each castView throws the same type when the found view is not the
     * expected class, so one bad layout id stops the whole binding.
     */
    @UiThread
    public RebateDetailsActivity_ViewBinding(RebateDetailsActivity target, View source) {
        this.target = target;

        // Description strings such as field 'ivBack' only feed the exception message, so they
        // should be kept in step with the field name for errors to point at the right field.
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        // Bound without castView because the field accepts any View; only the presence of the id
        // is checked.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.gameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'gameName'"), R.id.tv_game_name, "field 'gameName'", TextView.class);
        target.tv_game_name_label = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name_label, "field 'tv_game_name_label'"), R.id.tv_game_name_label, "field 'tv_game_name_label'", TextView.class);
        target.iconImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'iconImage'"), R.id.iv_icon, "field 'iconImage'", ImageView.class);
        target.tvActivity = Utils.castView(Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'"), R.id.tv_activity, "field 'tvActivity'", TextView.class);
        target.tvMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvUid = Utils.castView(Utils.findRequiredView(source, R.id.tv_uid, "field 'tvUid'"), R.id.tv_uid, "field 'tvUid'", TextView.class);
        target.tvGameServer = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_server, "field 'tvGameServer'"), R.id.tv_game_server, "field 'tvGameServer'", TextView.class);
        target.tvRoleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        target.tvRoleId = Utils.castView(Utils.findRequiredView(source, R.id.tv_role_id, "field 'tvRoleId'"), R.id.tv_role_id, "field 'tvRoleId'", TextView.class);
        target.tvId = Utils.castView(Utils.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvRechargeTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_recharge_time, "field 'tvRechargeTime'"), R.id.tv_recharge_time, "field 'tvRechargeTime'", TextView.class);
        target.tvRechargeMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'"), R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
        target.tvApplyProp = Utils.castView(Utils.findRequiredView(source, R.id.tv_apply_prop, "field 'tvApplyProp'"), R.id.tv_apply_prop, "field 'tvApplyProp'", TextView.class);
        target.tvRemarks = Utils.castView(Utils.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'"), R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.iv_state = Utils.castView(Utils.findRequiredView(source, R.id.iv_state, "field 'iv_state'"), R.id.iv_state, "field 'iv_state'", ImageView.class);
        target.tv_createtime = Utils.castView(Utils.findRequiredView(source, R.id.tv_createtime, "field 'tv_createtime'"), R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
        // Layout containers bound here, unlike the text views, are cast to LinearLayout, so the
        // layout must use that class for these ids.
        target.ll_finishtime = Utils.castView(Utils.findRequiredView(source, R.id.ll_finishtime, "field 'll_finishtime'"), R.id.ll_finishtime, "field 'll_finishtime'", LinearLayout.class);
        target.tv_admin_remarks_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_remarks_name, "field 'tv_admin_remarks_name'"), R.id.tv_admin_remarks_name, "field 'tv_admin_remarks_name'", TextView.class);
        target.tv_admin_remarks = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_remarks, "field 'tv_admin_remarks'"), R.id.tv_admin_remarks, "field 'tv_admin_remarks'", TextView.class);
        target.tv_admin_remarks_time_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_remarks_time_name, "field 'tv_admin_remarks_time_name'"), R.id.tv_admin_remarks_time_name, "field 'tv_admin_remarks_time_name'", TextView.class);
        target.tv_admin_remarks_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_remarks_time, "field 'tv_admin_remarks_time'"), R.id.tv_admin_remarks_time, "field 'tv_admin_remarks_time'", TextView.class);
        target.ll_admin_remarks = Utils.castView(Utils.findRequiredView(source, R.id.ll_admin_remarks, "field 'll_admin_remarks'"), R.id.ll_admin_remarks, "field 'll_admin_remarks'", LinearLayout.class);
        target.ll_admin_remarks_time = Utils.castView(Utils.findRequiredView(source, R.id.ll_admin_remarks_time, "field 'll_admin_remarks_time'"), R.id.ll_admin_remarks_time, "field 'll_admin_remarks_time'", LinearLayout.class);
        // Like statusBar, the divider field takes a plain View, so any widget class with this id
        // passes.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.btn_sub = Utils.castView(Utils.findRequiredView(source, R.id.btn_sub, "field 'btn_sub'"), R.id.btn_sub, "field 'btn_sub'", Button.class);
        target.tvAdminRemarksCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_remarks_copy, "field 'tvAdminRemarksCopy'"), R.id.tv_admin_remarks_copy, "field 'tvAdminRemarksCopy'", TextView.class);
        target.tvApplyPropCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_apply_prop_copy, "field 'tvApplyPropCopy'"), R.id.tv_apply_prop_copy, "field 'tvApplyPropCopy'", TextView.class);
        target.tvRemarksCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_remarks_copy, "field 'tvRemarksCopy'"), R.id.tv_remarks_copy, "field 'tvRemarksCopy'", TextView.class);
        // The two more-icon fields expect RelativeLayout containers rather than ImageView, so
        // replacing them in the layout with an image view would fail the cast.
        target.iconMore = Utils.castView(Utils.findRequiredView(source, R.id.icon_more, "field 'iconMore'"), R.id.icon_more, "field 'iconMore'", RelativeLayout.class);
        target.iconMoreDown = Utils.castView(Utils.findRequiredView(source, R.id.icon_more_down, "field 'iconMoreDown'"), R.id.icon_more_down, "field 'iconMoreDown'", RelativeLayout.class);
    }

    /**
     * Clears every field set in the constructor so the activity drops its references to the views;
     * the order matches the constructor for easy checking.
     */
    @Override
    @CallSuper
    public final void unbind() {
        // Read into a local first so the fields can still be nulled after this.target is cleared.
        RebateDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind on the same instance ends here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets so any later call reaches the exception above.
        this.target = null;

        // After this the activity's view fields are null, so code reading them after unbind would
        // get a NullPointerException.
        target.ivBack = null;
        target.tvTableTitle = null;
        target.statusBar = null;
        target.gameName = null;
        target.tv_game_name_label = null;
        target.iconImage = null;
        target.tvActivity = null;
        target.tvMoney = null;
        target.tvUid = null;
        target.tvGameServer = null;
        target.tvRoleName = null;
        target.tvRoleId = null;
        target.tvId = null;
        target.tvCopy = null;
        target.tvRechargeTime = null;
        target.tvRechargeMoney = null;
        target.tvApplyProp = null;
        target.tvRemarks = null;
        target.iv_state = null;
        target.tv_createtime = null;
        target.ll_finishtime = null;
        target.tv_admin_remarks_name = null;
        target.tv_admin_remarks = null;
        target.tv_admin_remarks_time_name = null;
        target.tv_admin_remarks_time = null;
        target.ll_admin_remarks = null;
        target.ll_admin_remarks_time = null;
        target.line = null;
        target.btn_sub = null;
        target.tvAdminRemarksCopy = null;
        target.tvApplyPropCopy = null;
        target.tvRemarksCopy = null;
        target.iconMore = null;
        target.iconMoreDown = null;
    }
}
