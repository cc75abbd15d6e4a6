/*
 * Looks up nineteen views of the sell-listing screen under a root view by resource id, stores each
 * in a field of the activity, and sets those fields back to null on unbind. Every lookup is
 * required: ButterKnife's Utils throws IllegalStateException if an id is missing from the layout
 * or the view is not of the declared type, so the layout must be inflated before the constructor
 * runs. unbind clears the target reference before the fields, so it succeeds exactly once per
 * binding.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

/**
 * Returned as an Unbinder so the activity can keep it and call unbind when its views are no longer
 * used.
 */
public class TransactionWantSellActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it turns null after unbind, and that null is the only
   * sign that the binding has been released.
   */
  public TransactionWantSellActivity target;

  /**
   * Runs on the UI thread because it reads and assigns views. Each statement does a lookup and
   * then a cast, and the quoted field name only appears in the error message. If one lookup
   * throws, the fields assigned before it stay set and the rest stay unassigned.
   */
  @UiThread
  public TransactionWantSellActivity_ViewBinding(TransactionWantSellActivity target, View source) {
    this.target = target;

    // Declared as TextView, so the layout may hold a TextView or any subclass such as EditText and
    // the cast still passes.
    target.etSelfname = Utils.castView(Utils.findRequiredView(source, R.id.et_selfname, "field 'etSelfname'"), R.id.et_selfname, "field 'etSelfname'", TextView.class);
    target.reChoose = Utils.castView(Utils.findRequiredView(source, R.id.re_choose, "field 'reChoose'"), R.id.re_choose, "field 'reChoose'", RelativeLayout.class);
    target.relLittleNum = Utils.castView(Utils.findRequiredView(source, R.id.rel_littleNum, "field 'relLittleNum'"), R.id.rel_littleNum, "field 'relLittleNum'", RelativeLayout.class);
    target.et_trumpet = Utils.castView(Utils.findRequiredView(source, R.id.et_trumpet, "field 'et_trumpet'"), R.id.et_trumpet, "field 'et_trumpet'", TextView.class);
    // The editable inputs are cast to EditText; changing one of them to a plain TextView in the
    // layout makes the cast fail at bind time.
    target.et_service = Utils.castView(Utils.findRequiredView(source, R.id.et_service, "field 'et_service'"), R.id.et_service, "field 'et_service'", EditText.class);
    target.et_tv_rolename = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_rolename, "field 'et_tv_rolename'"), R.id.et_tv_rolename, "field 'et_tv_rolename'", EditText.class);
    target.et_roleid = Utils.castView(Utils.findRequiredView(source, R.id.et_roleid, "field 'et_roleid'"), R.id.et_roleid, "field 'et_roleid'", EditText.class);
    target.et_tv_cumulativeRecharge = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_cumulativeRecharge, "field 'et_tv_cumulativeRecharge'"), R.id.et_tv_cumulativeRecharge, "field 'et_tv_cumulativeRecharge'", TextView.class);
    target.et_tv_SellingPrice = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_SellingPrice, "field 'et_tv_SellingPrice'"), R.id.et_tv_SellingPrice, "field 'et_tv_SellingPrice'", EditText.class);
    target.et_tv_productTitle = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_productTitle, "field 'et_tv_productTitle'"), R.id.et_tv_productTitle, "field 'et_tv_productTitle'", EditText.class);
    target.et_commoditydescription = Utils.castView(Utils.findRequiredView(source, R.id.et_commoditydescription, "field 'et_commoditydescription'"), R.id.et_commoditydescription, "field 'et_commoditydescription'", EditText.class);
    target.tv_ServiceCharge = Utils.castView(Utils.findRequiredView(source, R.id.tv_ServiceCharge, "field 'tv_ServiceCharge'"), R.id.tv_ServiceCharge, "field 'tv_ServiceCharge'", TextView.class);
    target.et_tv_finalRevenue = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_finalRevenue, "field 'et_tv_finalRevenue'"), R.id.et_tv_finalRevenue, "field 'et_tv_finalRevenue'", TextView.class);
    // The photo list is bound as a RecyclerView only; no adapter or layout manager is attached
    // here.
    target.rec_photo = Utils.castView(Utils.findRequiredView(source, R.id.rec_photo, "field 'rec_photo'"), R.id.rec_photo, "field 'rec_photo'", RecyclerView.class);
    target.iv_addphoto = Utils.castView(Utils.findRequiredView(source, R.id.iv_addphoto, "field 'iv_addphoto'"), R.id.iv_addphoto, "field 'iv_addphoto'", ImageView.class);
    target.tv_offer = Utils.castView(Utils.findRequiredView(source, R.id.tv_offer, "field 'tv_offer'"), R.id.tv_offer, "field 'tv_offer'", TextView.class);
    target.ivMark = Utils.castView(Utils.findRequiredView(source, R.id.iv_mark, "field 'ivMark'"), R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvTouse = Utils.castView(Utils.findRequiredView(source, R.id.tv_touse, "field 'tvTouse'"), R.id.tv_touse, "field 'tvTouse'", TextView.class);
    // If several views under source share R.id.toolbar, the lookup returns the first one it finds.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TransactionWantSellActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as spent before the fields below are cleared.
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object is still
    // referenced; code that reads these fields after unbind sees null.
    target.etSelfname = null;
    target.reChoose = null;
    target.relLittleNum = null;
    target.et_trumpet = null;
    target.et_service = null;
    target.et_tv_rolename = null;
    target.et_roleid = null;
    target.et_tv_cumulativeRecharge = null;
    target.et_tv_SellingPrice = null;
    target.et_tv_productTitle = null;
    target.et_commoditydescription = null;
    target.tv_ServiceCharge = null;
    target.et_tv_finalRevenue = null;
    target.rec_photo = null;
    target.iv_addphoto = null;
    target.tv_offer = null;
    target.ivMark = null;
    target.tvTouse = null;
    target.mToolbar = null;
  }
}
