/*
 * Connects each annotated view field of TransactionSellOutInSaleDetailsActivity to its view in the
 * inflated layout, and can later clear those references. The constructor looks up every id in
 * source, checks that the view exists and has the expected class, and stores it in the matching
 * public field. unbind nulls the same fields. ButterKnife.bind(this) in the activity's onCreate
 * creates this object, so that call must come after setContentView, or the lookups fail.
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

public class TransactionSellOutInSaleDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    public TransactionSellOutInSaleDetailsActivity target;

    /**
     * Must be called on the UI thread. findRequiredView throws if an id is absent from source, and
     * castView throws if the view is not of the given class. The "field '...'" strings name the
     * field in that error. Fields are assigned one by one in order, so a throw part way through
     * leaves the earlier fields already set.
     */
    @UiThread
    public TransactionSellOutInSaleDetailsActivity_ViewBinding(TransactionSellOutInSaleDetailsActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPayamount = Utils.castView(Utils.findRequiredView(source, R.id.tv_payamount, "field 'tvPayamount'"), R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
        target.tvDescribe = Utils.castView(Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        // The screenshot list is bound as a RecyclerView, and the activity's onCreate needs this
        // field before it can set the horizontal layout manager.
        target.recScreenshot = Utils.castView(Utils.findRequiredView(source, R.id.rec_screenshot, "field 'recScreenshot'"), R.id.rec_screenshot, "field 'recScreenshot'", RecyclerView.class);
        target.tvOrderaccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_Orderaccount, "field 'tvOrderaccount'"), R.id.tv_Orderaccount, "field 'tvOrderaccount'", TextView.class);
        target.tvCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvAgameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_agame_name, "field 'tvAgameName'"), R.id.tv_agame_name, "field 'tvAgameName'", TextView.class);
        target.tvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvGameservice = Utils.castView(Utils.findRequiredView(source, R.id.tv_gameservice, "field 'tvGameservice'"), R.id.tv_gameservice, "field 'tvGameservice'", TextView.class);
        target.tvRoleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        target.tvCreateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvLowerShelf = Utils.castView(Utils.findRequiredView(source, R.id.tv_LowerShelf, "field 'tvLowerShelf'"), R.id.tv_LowerShelf, "field 'tvLowerShelf'", TextView.class);
    }

    /**
     * Drops the view references held by the activity. A second call throws IllegalStateException,
     * because target is already null by then.
     */
    @Override
    @CallSuper
    public final void unbind() {
        TransactionSellOutInSaleDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes this binding single-use.
        this.target = null;

        // Every field assigned in the constructor is reset here, so a field added to one list must
        // also be added to the other.
        target.ivBack = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvGameName = null;
        target.tvPrice = null;
        target.tvPayamount = null;
        target.tvDescribe = null;
        target.recScreenshot = null;
        target.tvOrderaccount = null;
        target.tvCopy = null;
        target.tvAgameName = null;
        target.tvNickname = null;
        target.tvGameservice = null;
        target.tvRoleName = null;
        target.tvCreateTime = null;
        target.tvLowerShelf = null;
    }
}
