/*
 * Binds MoneyCardActivity to its layout. The constructor finds the refresh layout and both lists
 * in the source view and assigns them to the activity's fields, and unbind clears those fields
 * again. ButterKnife.bind locates this class by the target's name plus the _ViewBinding suffix.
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

public class MoneyCardActivity_ViewBinding implements Unbinder {
  public MoneyCardActivity target;

  @UiThread
  public MoneyCardActivity_ViewBinding(MoneyCardActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is of another class.
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.money_card_refresh, "field 'refresh'"), R.id.money_card_refresh, "field 'refresh'", RefreshViewLayout.class);
    target.cardList = Utils.castView(Utils.findRequiredView(source, R.id.money_card_list, "field 'cardList'"), R.id.money_card_list, "field 'cardList'", RecyclerView.class);
    target.detailList = Utils.castView(Utils.findRequiredView(source, R.id.money_card_detail_list, "field 'detailList'"), R.id.money_card_detail_list, "field 'detailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MoneyCardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.cardList = null;
    target.detailList = null;
  }
}
