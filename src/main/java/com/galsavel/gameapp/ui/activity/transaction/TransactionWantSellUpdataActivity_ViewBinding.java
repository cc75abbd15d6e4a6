/*
 * Binds the same nineteen views as the sell-listing binding, this time into the listing-edit
 * activity, and releases them on unbind. The constructor resolves each resource id under the given
 * root with ButterKnife's Utils, which throws IllegalStateException when a view is absent or of
 * another type, so the activity's layout must already be set. unbind may be called once: it
 * forgets the activity first and then nulls every bound field, and a repeat call throws.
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
 * Kept by the activity as an Unbinder and used only to release the bound views.
 */
public class TransactionWantSellUpdataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state marks a released binding.
   */
  public TransactionWantSellUpdataActivity target;

  /**
   * Must be called on the UI thread, with source being the root that holds the edit layout.
   */
  @UiThread
  public TransactionWantSellUpdataActivity_ViewBinding(TransactionWantSellUpdataActivity target,
      View source) {
    this.target = target;

    // The toolbar is looked up first here. Each field is independent, so the order of lookups only
    // matters when one of them throws.
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The display name is bound as a TextView, so the cast passes whether the layout uses a
    // TextView or an EditText.
    target.etSelfname = Utils.castView(Utils.findRequiredView(source, R.id.et_selfname, "field 'etSelfname'"), R.id.et_selfname, "field 'etSelfname'", TextView.class);
    target.reChoose = Utils.castView(Utils.findRequiredView(source, R.id.re_choose, "field 'reChoose'"), R.id.re_choose, "field 'reChoose'", RelativeLayout.class);
    target.relLittleNum = Utils.castView(Utils.findRequiredView(source, R.id.rel_littleNum, "field 'relLittleNum'"), R.id.rel_littleNum, "field 'relLittleNum'", RelativeLayout.class);
    target.et_trumpet = Utils.castView(Utils.findRequiredView(source, R.id.et_trumpet, "field 'et_trumpet'"), R.id.et_trumpet, "field 'et_trumpet'", TextView.class);
    // Server, role name and role id are cast to EditText, so the layout must declare them as
    // editable fields.
    target.et_service = Utils.castView(Utils.findRequiredView(source, R.id.et_service, "field 'et_service'"), R.id.et_service, "field 'et_service'", EditText.class);
    target.et_tv_rolename = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_rolename, "field 'et_tv_rolename'"), R.id.et_tv_rolename, "field 'et_tv_rolename'", EditText.class);
    target.et_roleid = Utils.castView(Utils.findRequiredView(source, R.id.et_roleid, "field 'et_roleid'"), R.id.et_roleid, "field 'et_roleid'", EditText.class);
    target.et_tv_cumulativeRecharge = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_cumulativeRecharge, "field 'et_tv_cumulativeRecharge'"), R.id.et_tv_cumulativeRecharge, "field 'et_tv_cumulativeRecharge'", TextView.class);
    target.et_tv_SellingPrice = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_SellingPrice, "field 'et_tv_SellingPrice'"), R.id.et_tv_SellingPrice, "field 'et_tv_SellingPrice'", EditText.class);
    target.et_tv_productTitle = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_productTitle, "field 'et_tv_productTitle'"), R.id.et_tv_productTitle, "field 'et_tv_productTitle'", EditText.class);
    target.et_commoditydescription = Utils.castView(Utils.findRequiredView(source, R.id.et_commoditydescription, "field 'et_commoditydescription'"), R.id.et_commoditydescription, "field 'et_commoditydescription'", EditText.class);
    // tv_ServiceCharge and et_tv_finalRevenue are both plain TextViews even though the second has
    // an et_ prefix; the cast follows the declared class, not the name.
    target.tv_ServiceCharge = Utils.castView(Utils.findRequiredView(source, R.id.tv_ServiceCharge, "field 'tv_ServiceCharge'"), R.id.tv_ServiceCharge, "field 'tv_ServiceCharge'", TextView.class);
    target.et_tv_finalRevenue = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_finalRevenue, "field 'et_tv_finalRevenue'"), R.id.et_tv_finalRevenue, "field 'et_tv_finalRevenue'", TextView.class);
    // rec_photo is only located here; nothing in this binding attaches an adapter to it.
    target.rec_photo = Utils.castView(Utils.findRequiredView(source, R.id.rec_photo, "field 'rec_photo'"), R.id.rec_photo, "field 'rec_photo'", RecyclerView.class);
    target.iv_addphoto = Utils.castView(Utils.findRequiredView(source, R.id.iv_addphoto, "field 'iv_addphoto'"), R.id.iv_addphoto, "field 'iv_addphoto'", ImageView.class);
    target.tv_offer = Utils.castView(Utils.findRequiredView(source, R.id.tv_offer, "field 'tv_offer'"), R.id.tv_offer, "field 'tv_offer'", TextView.class);
    target.ivMark = Utils.castView(Utils.findRequiredView(source, R.id.iv_mark, "field 'ivMark'"), R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvTouse = Utils.castView(Utils.findRequiredView(source, R.id.tv_touse, "field 'tvTouse'"), R.id.tv_touse, "field 'tvTouse'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TransactionWantSellUpdataActivity target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    // Fields are nulled in the same order they were bound; the order has no effect.
    target.mToolbar = null;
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
  }
}
