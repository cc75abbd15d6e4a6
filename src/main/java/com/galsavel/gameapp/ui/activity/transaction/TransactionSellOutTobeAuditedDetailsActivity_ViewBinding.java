/*
 * Connects each view field of TransactionSellOutTobeAuditedDetailsActivity to its view in the
 * inflated layout and clears them again later. The constructor finds every id in source with
 * Utils.findRequiredView, which throws when an id is absent, checks the type with Utils.castView
 * and assigns the result to the activity's public field. unbind runs once, dropping the target and
 * setting each bound field to null. ButterKnife.bind(this) in the activity finds this class by its
 * name.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionSellOutTobeAuditedDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are bound; unbind sets this to null to record that bindings are
     * cleared.
     */
    public TransactionSellOutTobeAuditedDetailsActivity target;

    /**
     * Must run on the UI thread with source holding the inflated layout; each description string,
     * such as "field 'tvTitle'", names the field in the exception raised when its view is missing
     * or of the wrong type.
     */
    @UiThread
    public TransactionSellOutTobeAuditedDetailsActivity_ViewBinding(TransactionSellOutTobeAuditedDetailsActivity target,
                                                                    View source) {
        this.target = target;

        // Every id below is required, so the layout of this screen must contain all seventeen of
        // them.
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvPayamount = Utils.castView(Utils.findRequiredView(source, R.id.tv_payamount, "field 'tvPayamount'"), R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
        target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.recScreenshot = Utils.castView(Utils.findRequiredView(source, R.id.rec_screenshot, "field 'recScreenshot'"), R.id.rec_screenshot, "field 'recScreenshot'", RecyclerView.class);
        target.tvOrderaccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_Orderaccount, "field 'tvOrderaccount'"), R.id.tv_Orderaccount, "field 'tvOrderaccount'", TextView.class);
        target.tvCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvAgameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_agame_name, "field 'tvAgameName'"), R.id.tv_agame_name, "field 'tvAgameName'", TextView.class);
        target.tvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvGameservice = Utils.castView(Utils.findRequiredView(source, R.id.tv_gameservice, "field 'tvGameservice'"), R.id.tv_gameservice, "field 'tvGameservice'", TextView.class);
        target.tvRoleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        target.tvCreateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvDescribe = Utils.castView(Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvDelete = Utils.castView(Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvUpdata = Utils.castView(Utils.findRequiredView(source, R.id.tv_updata, "field 'tvUpdata'"), R.id.tv_updata, "field 'tvUpdata'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public final void unbind() {
        TransactionSellOutTobeAuditedDetailsActivity  target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any repeat call is caught by the null check above.
        this.target = null;

        // After this the activity holds no view references, and touching any of these fields
        // throws a NullPointerException.
        target.ivBack = null;
        target.tvPayamount = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvGameName = null;
        target.tvPrice = null;
        target.recScreenshot = null;
        target.tvOrderaccount = null;
        target.tvCopy = null;
        target.tvAgameName = null;
        target.tvNickname = null;
        target.tvGameservice = null;
        target.tvRoleName = null;
        target.tvCreateTime = null;
        target.tvDescribe = null;
        target.tvDelete = null;
        target.tvUpdata = null;
    }
}
