/*
 * Connects the six view fields of BuyAccountFragment to views inside an inflated layout and later
 * clears them. The constructor looks up each id in source and stops with an exception naming the
 * field when a view is missing or has another class. unbind sets every field and the stored target
 * to null, so it can run only once per instance.
 */
package com.galsavel.gameapp.ui.fragment.transaction.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.views.VerticalMarqueeLayout;

import butterknife.internal.Utils;

public class BuyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is how unbind recognises a second
   * call.
   */
  public BuyAccountFragment target;

  @UiThread
  public BuyAccountFragment_ViewBinding(BuyAccountFragment target, View source) {
    this.target = target;

    // Lookup and cast happen per field in a fixed order. The first missing or wrongly typed view
    // throws, leaving the remaining fields unassigned.
    target.smartRefreshTransaction = Utils.castView(Utils.findRequiredView(source, R.id.smart_transaction, "field 'smartRefreshTransaction'"), R.id.smart_transaction, "field 'smartRefreshTransaction'", RefreshViewLayout.class);
    target.recTransaction = Utils.castView(Utils.findRequiredView(source, R.id.rec_transaction, "field 'recTransaction'"), R.id.rec_transaction, "field 'recTransaction'", RecyclerView.class);
    target.tvChooseList = Utils.castView(Utils.findRequiredView(source, R.id.tv_choose_list, "field 'tvChooseList'"), R.id.tv_choose_list, "field 'tvChooseList'", TextView.class);
    target.rlSearch = Utils.castView(Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.marquee_root = Utils.castView(Utils.findRequiredView(source, R.id.marquee_root, "field 'marquee_root'"), R.id.marquee_root, "field 'marquee_root'", VerticalMarqueeLayout.class);
    target.ivRelease = Utils.castView(Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease'"), R.id.iv_release, "field 'ivRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyAccountFragment target = this.target;
    // A second unbind throws rather than passing silently. BuyAccountFragment avoids this by
    // nulling its unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the fragment is null, which is what the fragment's null
    // checks test for.
    target.smartRefreshTransaction = null;
    target.recTransaction = null;
    target.tvChooseList = null;
    target.rlSearch = null;
    target.marquee_root = null;
    target.ivRelease = null;
  }
}
