/*
 * Connects a TransactionRejectRementionActivity to the views of its inflated layout and later
 * releases them. The constructor looks up each layout id inside the source view, casts the result
 * to the field's declared type and stores it directly in the activity's public fields. unbind
 * reverses this by dropping every reference. The two calls must come in that order, and unbind
 * works only once per instance because the first call clears the held target.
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

public class TransactionRejectRementionActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fields it must clear; it is null once the bindings are
     * released.
     */
    public TransactionRejectRementionActivity target;

    /**
     * Must run on the UI thread after the activity's content view exists, since every id is
     * searched for inside source. Each lookup fails fast through the library's Utils. A missing id
     * or a view of the wrong class raises an IllegalStateException whose message quotes the "field
     * '...'" text, so a layout change shows which field broke instead of leaving a silent null.
     */
    @UiThread
    public TransactionRejectRementionActivity_ViewBinding(TransactionRejectRementionActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.etSelfname = Utils.castView(Utils.findRequiredView(source, R.id.et_selfname, "field 'etSelfname'"), R.id.et_selfname, "field 'etSelfname'", TextView.class);
        target.reChoose = Utils.castView(Utils.findRequiredView(source, R.id.re_choose, "field 'reChoose'"), R.id.re_choose, "field 'reChoose'", RelativeLayout.class);
        target.relLittleNum = Utils.castView(Utils.findRequiredView(source, R.id.rel_littleNum, "field 'relLittleNum'"), R.id.rel_littleNum, "field 'relLittleNum'", RelativeLayout.class);
        target.et_trumpet = Utils.castView(Utils.findRequiredView(source, R.id.et_trumpet, "field 'et_trumpet'"), R.id.et_trumpet, "field 'et_trumpet'", TextView.class);
        // etSelfname and et_trumpet are cast to TextView, which accepts an EditText too. This
        // field needs an EditText or a subclass at et_service, so turning that view into a plain
        // TextView in the layout makes the cast fail at bind time.
        target.et_service = Utils.castView(Utils.findRequiredView(source, R.id.et_service, "field 'et_service'"), R.id.et_service, "field 'et_service'", EditText.class);
        target.et_tv_rolename = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_rolename, "field 'et_tv_rolename'"), R.id.et_tv_rolename, "field 'et_tv_rolename'", EditText.class);
        target.et_roleid = Utils.castView(Utils.findRequiredView(source, R.id.et_roleid, "field 'et_roleid'"), R.id.et_roleid, "field 'et_roleid'", EditText.class);
        target.et_tv_cumulativeRecharge = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_cumulativeRecharge, "field 'et_tv_cumulativeRecharge'"), R.id.et_tv_cumulativeRecharge, "field 'et_tv_cumulativeRecharge'", TextView.class);
        target.et_tv_SellingPrice = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_SellingPrice, "field 'et_tv_SellingPrice'"), R.id.et_tv_SellingPrice, "field 'et_tv_SellingPrice'", EditText.class);
        target.et_tv_productTitle = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_productTitle, "field 'et_tv_productTitle'"), R.id.et_tv_productTitle, "field 'et_tv_productTitle'", EditText.class);
        target.et_commoditydescription = Utils.castView(Utils.findRequiredView(source, R.id.et_commoditydescription, "field 'et_commoditydescription'"), R.id.et_commoditydescription, "field 'et_commoditydescription'", EditText.class);
        target.tv_ServiceCharge = Utils.castView(Utils.findRequiredView(source, R.id.tv_ServiceCharge, "field 'tv_ServiceCharge'"), R.id.tv_ServiceCharge, "field 'tv_ServiceCharge'", TextView.class);
        target.et_tv_finalRevenue = Utils.castView(Utils.findRequiredView(source, R.id.et_tv_finalRevenue, "field 'et_tv_finalRevenue'"), R.id.et_tv_finalRevenue, "field 'et_tv_finalRevenue'", TextView.class);
        // Only the RecyclerView itself is bound here; its layout manager and adapter are left to
        // the activity.
        target.rec_photo = Utils.castView(Utils.findRequiredView(source, R.id.rec_photo, "field 'rec_photo'"), R.id.rec_photo, "field 'rec_photo'", RecyclerView.class);
        target.iv_addphoto = Utils.castView(Utils.findRequiredView(source, R.id.iv_addphoto, "field 'iv_addphoto'"), R.id.iv_addphoto, "field 'iv_addphoto'", ImageView.class);
        target.tv_offer = Utils.castView(Utils.findRequiredView(source, R.id.tv_offer, "field 'tv_offer'"), R.id.tv_offer, "field 'tv_offer'", TextView.class);
        target.ivMark = Utils.castView(Utils.findRequiredView(source, R.id.iv_mark, "field 'ivMark'"), R.id.iv_mark, "field 'ivMark'", ImageView.class);
        target.tvTouse = Utils.castView(Utils.findRequiredView(source, R.id.tv_touse, "field 'tvTouse'"), R.id.tv_touse, "field 'tvTouse'", TextView.class);
        target.relativeCharge = Utils.castView(Utils.findRequiredView(source, R.id.relative_charge, "field 'relativeCharge'"), R.id.relative_charge, "field 'relativeCharge'", RelativeLayout.class);
    }

    /**
     * A second call throws IllegalStateException instead of quietly succeeding.
     */
    @Override
    @CallSuper
    public final void unbind() {
        TransactionRejectRementionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first marks this binder as spent, so the null check above rejects
        // any later call.
        this.target = null;

        // Nulling every field lets the views be collected with their layout even while the
        // activity object lives on. Any code that reads these fields afterwards gets null.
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
        target.relativeCharge = null;
    }
}
