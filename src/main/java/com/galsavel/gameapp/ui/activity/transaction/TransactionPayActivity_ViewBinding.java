/*
 * Binds the seven views that TransactionPayActivity reads to their layout ids, and clears them
 * again on unbind. The constructor looks up each id in source and casts it to the field's type. A
 * missing view or a wrong type makes the ButterKnife helper throw, with the field name in the
 * message.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavel.gameapp.R;

public class TransactionPayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, which uses it to spot a repeated
     * call.
     */
    public TransactionPayActivity target;

    @UiThread
    public TransactionPayActivity_ViewBinding(TransactionPayActivity target, View source) {
        this.target = target;

        target.radioWechat = Utils.castView(Utils.findRequiredView(source, R.id.radio_wechat, "field 'radioWechat'"), R.id.radio_wechat, "field 'radioWechat'", RadioButton.class);
        target.radioAlipay = Utils.castView(Utils.findRequiredView(source, R.id.radio_alipay, "field 'radioAlipay'"), R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
        target.btnPay = Utils.castView(Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay'"), R.id.btn_pay, "field 'btnPay'", TextView.class);
        target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionPayActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so it must not touch them once unbound.
        target.radioWechat = null;
        target.radioAlipay = null;
        target.btnPay = null;
        target.tvPrice = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.mToolbar = null;
    }
}
