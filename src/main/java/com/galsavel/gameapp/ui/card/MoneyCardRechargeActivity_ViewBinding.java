/*
 * Butter Knife binding for MoneyCardRechargeActivity. The constructor finds the refresh layout and
 * both RecyclerViews in the source view and assigns them to the activity's public fields, and
 * findRequiredView throws if an id is absent. unbind clears those fields again.
 */
package com.galsavel.gameapp.ui.card;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class MoneyCardRechargeActivity_ViewBinding implements Unbinder {

    public MoneyCardRechargeActivity target;

    @UiThread
    public MoneyCardRechargeActivity_ViewBinding(final MoneyCardRechargeActivity target, View source) {
        this.target = target;

        target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.money_card_refresh, "field 'refresh'"), R.id.money_card_refresh, "field 'refresh'", RefreshViewLayout.class);
        target.cardList = Utils.castView(Utils.findRequiredView(source, R.id.money_card_list, "field 'cardList'"), R.id.money_card_list, "field 'cardList'", RecyclerView.class);
        target.paymentList = Utils.castView(Utils.findRequiredView(source, R.id.money_card_payment_list, "field 'paymentList'"), R.id.money_card_payment_list, "field 'paymentList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        final MoneyCardRechargeActivity target = this.target;
        // A second unbind finds target already null and throws, so the activity must unbind
        // exactly once, as its onDestroy does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.cardList = null;
        target.paymentList = null;
    }
}
