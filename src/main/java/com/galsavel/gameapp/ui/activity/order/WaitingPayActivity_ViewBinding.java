/*
 * Connects WaitingPayActivity's twenty view fields to the views of an inflated layout and later
 * disconnects them. The constructor resolves each id under the given root, checks the view's class
 * and assigns it to the matching field on the target. unbind nulls the same fields and succeeds
 * only once per binding. The activity's onCreate reads these fields right after ButterKnife.bind,
 * so a failed lookup here stops the screen before any field is filled.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class WaitingPayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value means the binding has already been
     * cleared.
     */
    public WaitingPayActivity target;

    @UiThread
    public WaitingPayActivity_ViewBinding(WaitingPayActivity target, View source) {
        this.target = target;

        // Each lookup passes the field description twice so that a missing id or a wrong view
        // class gives an error naming the field, for example "field 'ivBack'".
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        // tvHour, tvMinute and tvSecond are bound here, but onCreate never writes to them;
        // onCreate does hand the activity to the countdown listener.
        target.tvHour = Utils.castView(Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour'"), R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.castView(Utils.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'"), R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.castView(Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond'"), R.id.tv_second, "field 'tvSecond'", TextView.class);
        // btnPlay is declared as a TextView, so the view with id btn_play must be a TextView or a
        // subclass of it for the class check to pass.
        target.btnPlay = Utils.castView(Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay'"), R.id.btn_play, "field 'btnPlay'", TextView.class);
        // The id tv_Orderaccount, with a capital O, must match the layout's id exactly.
        target.tvOrderaccount = Utils.castView(Utils.findRequiredView(source, R.id.tv_Orderaccount, "field 'tvOrderaccount'"), R.id.tv_Orderaccount, "field 'tvOrderaccount'", TextView.class);
        target.tvCopy = Utils.castView(Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'"), R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvGameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPayamount = Utils.castView(Utils.findRequiredView(source, R.id.tv_payamount, "field 'tvPayamount'"), R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
        target.tvPayPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'"), R.id.tv_payPrice, "field 'tvPayPrice'", TextView.class);
        target.tvPaddingPay = Utils.castView(Utils.findRequiredView(source, R.id.tv_paddingPay, "field 'tvPaddingPay'"), R.id.tv_paddingPay, "field 'tvPaddingPay'", TextView.class);
        target.tvAgameName = Utils.castView(Utils.findRequiredView(source, R.id.tv_agame_name, "field 'tvAgameName'"), R.id.tv_agame_name, "field 'tvAgameName'", TextView.class);
        target.tvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvGameservice = Utils.castView(Utils.findRequiredView(source, R.id.tv_gameservice, "field 'tvGameservice'"), R.id.tv_gameservice, "field 'tvGameservice'", TextView.class);
        target.tvRoleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_orderTime, "field 'tvOrderTime'"), R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
        target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        WaitingPayActivity target = this.target;
        // A second call throws instead of returning quietly, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to these views, so they are no longer
        // reachable through the activity after unbinding.
        target.ivBack = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.btnPlay = null;
        target.tvOrderaccount = null;
        target.tvCopy = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvGameName = null;
        target.tvPrice = null;
        target.tvPayamount = null;
        target.tvPayPrice = null;
        target.tvPaddingPay = null;
        target.tvAgameName = null;
        target.tvNickname = null;
        target.tvGameservice = null;
        target.tvRoleName = null;
        target.tvOrderTime = null;
        target.rootView = null;
    }
}
