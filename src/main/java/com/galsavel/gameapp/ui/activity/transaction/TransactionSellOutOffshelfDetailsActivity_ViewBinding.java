/*
 * Connects each annotated view field of TransactionSellOutOffshelfDetailsActivity, including the
 * tips bar, the take-down time and the time label, to its view in the inflated layout. The
 * constructor finds each id in source, checks its class and assigns the public field, and unbind
 * later nulls them. ButterKnife.bind(this) in the activity's onCreate creates this object, so that
 * call must follow setContentView. Both methods cover the same eighteen fields, and recScreenshot
 * comes last in each.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class TransactionSellOutOffshelfDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in. unbind nulls this, so a second unbind call can be
     * detected.
     */
    public TransactionSellOutOffshelfDetailsActivity target;

    /**
     * Must run on the UI thread. findRequiredView throws when an id is missing from source, and
     * castView throws when the view has another class; the "field '...'" text names the field in
     * that message. A throw part way through leaves the fields assigned before it already set.
     */
    @UiThread
    public TransactionSellOutOffshelfDetailsActivity_ViewBinding(TransactionSellOutOffshelfDetailsActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The tips bar is bound as a LinearLayout, so the layout's ll_tips view must be that type
        // or a subclass of it.
        target.llTips = Utils.castView(Utils.findRequiredView(source, R.id.ll_tips, "field 'llTips'"), R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPayamount = Utils.castView(Utils.findRequiredView(source, R.id.tv_payamount, "field 'tvPayamount'"), R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
        target.tvDescribe = Utils.castView(Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvOrderaccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_Orderaccount, "field 'tvOrderaccount'"), R.id.tv_Orderaccount, "field 'tvOrderaccount'", TextView.class);
        target.tvCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvAgameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_agame_name, "field 'tvAgameName'"), R.id.tv_agame_name, "field 'tvAgameName'", TextView.class);
        target.tvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvGameservice = Utils.castView(Utils.findRequiredView(source, R.id.tv_gameservice, "field 'tvGameservice'"), R.id.tv_gameservice, "field 'tvGameservice'", TextView.class);
        target.tvRoleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        target.tvCreateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderTime, "field 'tvOrderTime'"), R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
        // This is the time label, whose text the activity switches between 上架时间 and 生成时间; it is
        // distinct from tvCreateTime, which holds the time value.
        target.tv_createTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_createTime, "field 'tv_createTime'"), R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
        // The screenshot list must be bound before onCreate sets its horizontal layout manager,
        // and ButterKnife.bind returning first ensures that.
        target.recScreenshot = Utils.castView(Utils.findRequiredView(source, R.id.rec_screenshot, "field 'recScreenshot'"), R.id.rec_screenshot, "field 'recScreenshot'", RecyclerView.class);
    }

    /**
     * Drops the activity's view references. A second call throws IllegalStateException, because
     * target has already been cleared.
     */
    @Override
    @CallSuper
    public final void unbind() {
        TransactionSellOutOffshelfDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes this binding single-use.
        this.target = null;

        // Every field assigned in the constructor is reset here, so a field added to one list must
        // also be added to the other.
        target.ivBack = null;
        target.llTips = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvGameName = null;
        target.tvPrice = null;
        target.tvPayamount = null;
        target.tvDescribe = null;
        target.tvOrderaccount = null;
        target.tvCopy = null;
        target.tvAgameName = null;
        target.tvNickname = null;
        target.tvGameservice = null;
        target.tvRoleName = null;
        target.tvCreateTime = null;
        target.tvOrderTime = null;
        target.tv_createTime = null;
        target.recScreenshot = null;
    }
}
