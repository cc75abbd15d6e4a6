/*
 * Fills MyWelfareActivity's view fields from a root view and clears them again. The constructor
 * looks up each id with findRequiredView, which throws when the view is absent, and casts it to
 * the field's type. unbind sets the target and every field back to null, and a second unbind call
 * throws IllegalStateException.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;

import butterknife.internal.Utils;

public class MyWelfareActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    public MyWelfareActivity target;
    
    @UiThread
    public MyWelfareActivity_ViewBinding(MyWelfareActivity target, View source) {
        this.target = target;
        
        // The description string names the field, so a missing or mistyped view gives an error
        // that points to the right field.
        target.tvMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.smartDetailed = Utils.castView(Utils.findRequiredView(source, R.id.smart_detailed, "field 'smartDetailed'"), R.id.smart_detailed, "field 'smartDetailed'", RefreshViewLayout.class);
        target.layoutError = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'", RelativeLayout.class);
        // No cast is needed here, since statusBar is declared as a plain View.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTableTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_title, "field 'tvTableTitle'"), R.id.tv_table_title, "field 'tvTableTitle'", TextView.class);
        target.ivTableRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_table_right, "field 'ivTableRight'"), R.id.iv_table_right, "field 'ivTableRight'", ImageView.class);
        target.WalletDetails = Utils.castView(Utils.findRequiredView(source, R.id.WalletDetails, "field 'WalletDetails'"), R.id.WalletDetails, "field 'WalletDetails'", RecyclerView.class);
        target.tvLookall = Utils.castView(Utils.findRequiredView(source, R.id.tv_lookall, "field 'tvLookall'"), R.id.tv_lookall, "field 'tvLookall'", TextView.class);
        target.ivMark = Utils.castView(Utils.findRequiredView(source, R.id.iv_mark, "field 'ivMark'"), R.id.iv_mark, "field 'ivMark'", ImageView.class);
        target.llWallet = Utils.castView(Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'"), R.id.ll_wallet, "field 'llWallet'", RelativeLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        MyWelfareActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call fails at the guard above.
        this.target = null;
        
        // Setting the activity's fields to null lets the views be released; after this, code that
        // reads them without a null check will fail.
        target.tvMoney = null;
        target.smartDetailed = null;
        target.layoutError = null;
        target.statusBar = null;
        target.ivBack = null;
        target.tvTableTitle = null;
        target.ivTableRight = null;
        target.WalletDetails = null;
        target.tvLookall = null;
        target.ivMark = null;
        target.llWallet = null;
    }
}
