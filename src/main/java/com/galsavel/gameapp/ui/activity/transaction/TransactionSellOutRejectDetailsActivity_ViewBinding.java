/*
 * Connects each view field of TransactionSellOutRejectDetailsActivity to its view in the inflated
 * layout and later clears those fields again. The constructor looks up every id in source with
 * Utils.findRequiredView, which throws when the id is absent, passes the view through
 * Utils.castView, which throws when the view has another type, and stores it in the activity's
 * public field. unbind undoes this once: it drops the target reference and sets each bound field
 * back to null. ButterKnife.bind(this) in the activity finds this class by its name, so the name
 * must match the activity's name plus "_ViewBinding".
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

public class TransactionSellOutRejectDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it stays non-null from construction until unbind, where null marks the
     * bindings as cleared.
     */
    public TransactionSellOutRejectDetailsActivity target;

    /**
     * Must run on the UI thread after the layout is inflated; the description string in each call,
     * such as "field 'ivBack'", is what the exception message shows when a lookup or cast fails.
     */
    @UiThread
    public TransactionSellOutRejectDetailsActivity_ViewBinding(TransactionSellOutRejectDetailsActivity target, View source) {
        this.target = target;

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
        // tv_sellout_time and tv_admin_remarks are bound only for this screen, so its layout must
        // contain both ids or construction throws.
        target.tv_sellout_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_sellout_time, "field 'tv_sellout_time'"), R.id.tv_sellout_time, "field 'tv_sellout_time'", TextView.class);
        target.tvDescribe = Utils.castView(Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvDelete = Utils.castView(Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvUpdata = Utils.castView(Utils.findRequiredView(source, R.id.tv_updata, "field 'tvUpdata'"), R.id.tv_updata, "field 'tvUpdata'", TextView.class);
        target.tvAdminRemarks = Utils.castView(Utils.findRequiredView(source, R.id.tv_admin_remarks, "field 'tvAdminRemarks'"), R.id.tv_admin_remarks, "field 'tvAdminRemarks'", TextView.class);
    }

    /**
     * Callable once; a second call finds target already null and throws.
     */
    @Override
    @CallSuper
    public final void unbind() {
        TransactionSellOutRejectDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even if clearing were interrupted a
        // repeat call still fails at the null check above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views; code that touches them
        // after this throws a NullPointerException.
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
        target.tv_sellout_time = null;
        target.tvDescribe = null;
        target.tvDelete = null;
        target.tvUpdata = null;
        target.tvAdminRemarks = null;
    }
}
